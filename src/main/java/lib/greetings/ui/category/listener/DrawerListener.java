package lib.greetings.ui.category.listener;

import android.os.Build;

import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;

import lib.greetings.util.AppConfig;

/** Helper callbacks of the category items screen. */
public class DrawerListener {
    public final Activity_CategoryItem activity;

    public DrawerListener(Activity_CategoryItem activity) {
        this.activity = activity;
    }

    /** Stores the multi-window state that setupGrid reads (the query needs API 24). */
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppConfig.multiWindowMode = activity.isInMultiWindowMode();
        }
    }
}
