package lib.common.ui.wallpaper.components;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_Splash;

import lib.common.ui.screens.support.ConfigLoadListener;

/** ConfigTask's listener for the other versions' splash: the same steps, on that splash. */
public class SplashConfigCallback extends ConfigLoadListener {
    private final Activity_Splash splash;

    public SplashConfigCallback(Activity_Splash splash) {
        super(null);
        this.splash = splash;
    }

    @Override
    public void onConfigLoaded() {
        Activity_Splash.initializeAds(splash);
        Activity_Splash.checkForUpdate(splash);
    }

    @Override
    public void onConfigFailed() {
        splash.consentManager.showErrorDialog(
                "Error[1]: " + splash.getString(R.string.no_internet),
                splash.getString(R.string.no_internet_chk));
    }
}
