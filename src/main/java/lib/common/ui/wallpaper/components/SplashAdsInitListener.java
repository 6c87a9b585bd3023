package lib.common.ui.wallpaper.components;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_Splash;

/** Marks the other versions' splash ready when Mobile Ads is ready. */
public class SplashAdsInitListener implements OnInitializationCompleteListener {
    private final Activity_Splash splash;

    public SplashAdsInitListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        splash.ready = true;
    }
}
