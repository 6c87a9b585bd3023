package lib.greetings.ui.category.listener;

import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;

/** LoadTask's answer: the category items screen shows what was loaded. */
public class LoadCallback {
    public final Activity_CategoryItem activity;

    public LoadCallback(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    /** Runs on the main thread once AppConfig.items/categoryItems are set (null on failure). */
    public void onLoaded() {
        activity.collectItems();
        activity.bindAdapter();
    }
}
