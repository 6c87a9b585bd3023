package lib.common.ui.wallpaper.components;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

/** Attributes of Fragment_ScrimInsetsFrameLayout: index 0 is the inset drawable. */
public class Styleables {
    public static final int[] scrimInsetsView = R.styleable.ScrimInsetsView;
}
