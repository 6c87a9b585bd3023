package app.core.ui.slide.support;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.wallpaper.greetings.wishes_messages.SlideImageActivity;

/** Auto play step of the WM image screen: the next page every 5 s; play stops at the last. */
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
            activity.showMenuItems();
        } else {
            activity.handler.postDelayed(this, 5000);
        }
    }
}
