package common.app.ui.main.components;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import common.app.utils.AppConfig;

/** Grid of images (file names in their category folders) of the latest and favourite screens. */
public class ImageGridAdapter extends BaseAdapter {
    public Activity activity;
    public String[] images, categories;

    public ImageGridAdapter(Activity activity, String[] images, String[] categories) {
        this.activity = activity;
        this.images = images;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.grid_item_image, parent, false);
        }
        Glide.with(activity).load(AppConfig.baseUrl + AppConfig.imageFolder + categories[position] + "/" + images[position])
                .into((ImageView) view.findViewById(R.id.grid_image));
        return view;
    }
}
