package common.app.ui.main.components;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SlideImageActivity;

import common.app.utils.AppConfig;

/**
 * Grid of images (file names in their category folders) of the latest and favourite screens; a tap
 * opens the image screen at that image, under the grid's title.
 */
public class ImageGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public Activity activity;
    public String[] images, categories;
    public int titleRes;

    public ImageGridAdapter(Activity activity, String[] images, String[] categories, int titleRes) {
        this.activity = activity;
        this.images = images;
        this.categories = categories;
        this.titleRes = titleRes;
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConfig.categoryTitle = activity.getString(titleRes);
        activity.startActivity(new Intent(activity, SlideImageActivity.class).putExtra("POSITION_ID", position)
                .putExtra("IMAGE_ARRAY", images).putExtra("IMAGE_CATNAME", categories));
    }
}
