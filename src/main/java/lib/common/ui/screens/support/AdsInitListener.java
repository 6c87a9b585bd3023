package lib.common.ui.screens.support;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Splash;

/** Marks the splash initialized when Mobile Ads is ready. */
public class AdsInitListener implements OnInitializationCompleteListener {
    private final Activity_Splash splash;

    public AdsInitListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        splash.initialized = true;
    }
}
