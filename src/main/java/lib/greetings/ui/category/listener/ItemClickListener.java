package lib.greetings.ui.category.listener;

import android.view.View;
import android.widget.AdapterView;

import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;

/** A tap on a grid cell opens the item's picture or message screen at that position. */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_CategoryItem activity;

    public ItemClickListener(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
