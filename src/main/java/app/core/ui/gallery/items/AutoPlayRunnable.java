package app.core.ui.gallery.items;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SlideImageActivity;

/** Auto play step of the MN image screen: the next page every 6 s; play stops at the last. */
public class AutoPlayRunnable implements Runnable {
    public final SlideImageActivity activity;

    public AutoPlayRunnable(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int next = activity.viewPager.getCurrentItem() + 1;
        activity.viewPager.setCurrentItem(next);
        if (next >= activity.lastIndex) {
            activity.autoPlaying = false;
            activity.menu.findItem(R.id.menu_play).setIcon(R.drawable.ic_play);
            activity.setMenuItemsVisible();
        } else {
            activity.handler.postDelayed(this, 6000);
        }
    }
}
