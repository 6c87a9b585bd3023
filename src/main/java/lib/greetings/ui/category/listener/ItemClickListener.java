package lib.greetings.ui.category.listener;

import android.view.View;
import android.widget.AdapterView;

import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;
import com.valriVo.wallpaper.greetings.wishes_messages.SlideImageActivity;
import com.valriVo.wallpaper.greetings.wishes_messages.SlideMesgActivity;

import java.util.ArrayList;

import app.core.util.Globals;
import lib.greetings.util.AppConfig;

/**
 * A tap on a grid cell opens the picture screen (type "P") or the message screen at that
 * position, with the category's items as that screen's list and its suggestions.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_CategoryItem activity;

    public ItemClickListener(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean pictures = AppConfig.categoryType.equals("P");
        ArrayList<app.core.ui.slide.support.FavoriteItem> suggestions = new ArrayList<>();
        for (FavoriteItem item : AppConfig.categoryItems) {
            app.core.ui.slide.support.FavoriteItem suggestion = new app.core.ui.slide.support.FavoriteItem();
            suggestion.title = item.title;
            suggestion.text = pictures ? null : item.text;
            suggestion.source = item.source;
            suggestion.path = item.path;
            suggestions.add(suggestion);
        }
        if (pictures) {
            app.core.util.AppConfig.isPrimaryList = true;
            app.core.util.AppConfig.primaryImageUrls = AppConfig.paths;
            app.core.util.AppConfig.primaryCategoryNames = AppConfig.sources;
            app.core.util.AppConfig.primarySuggestions = suggestions;
            SlideImageActivity.openImage(activity, position);
        } else {
            Globals.firstListActive = true;
            Globals.firstMessages = activity.textArray;
            Globals.firstMeanings = AppConfig.subtitles;
            Globals.firstAuthors = AppConfig.titles;
            Globals.firstCategoryNames = AppConfig.sources;
            Globals.firstBgColors = AppConfig.paths;
            Globals.firstSuggestions = suggestions;
            SlideMesgActivity.launch(activity, position);
        }
    }
}
