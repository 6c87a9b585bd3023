package lib.greetings.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;

import java.util.List;

import lib.greetings.ui.category.listener.FavoriteItem;
import lib.greetings.util.AppConfig;

/**
 * Cells of the category grid: a picture cell (lsv_item_gridwallpaper) shows the item's image,
 * square at columnWidth; a message cell (lsv_item_gridmesg) shows its text.
 */
public class ItemAdapter extends BaseAdapter {
    public final Activity_CategoryItem activity;
    public final int layoutRes;
    public final List<FavoriteItem> items;
    public final int columnWidth;

    public ItemAdapter(Activity_CategoryItem activity, int layoutRes, List<FavoriteItem> items, int columnWidth) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.items = items;
        this.columnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layoutRes, parent, false);
        FavoriteItem item = items.get(position);
        ImageView image = view.findViewById(R.id.grid_image);
        if (image != null) {
            view.getLayoutParams().width = columnWidth; // the params that GridView gave the cell stay
            view.getLayoutParams().height = columnWidth;
            Glide.with(activity).load(AppConfig.baseUrl + AppConfig.imageFolder + item.source + "/" + item.path).into(image);
        } else {
            ((TextView) view.findViewById(R.id.grid_text)).setText(item.text);
        }
        return view;
    }
}
