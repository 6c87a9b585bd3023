package lib.common.ui.screens.support;

import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Splash;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

/** Told by ConfigTask whether the config document is in Config. */
public class ConfigLoadListener {
    private final Activity_Splash splash;

    public ConfigLoadListener(Activity_Splash splash) {
        this.splash = splash;
    }

    public void onConfigLoaded() {
        Activity_Splash.initializeSdks(splash);
        Activity_Splash.checkForUpdate(splash);
    }

    /** Neither host served a config document that can be read. */
    public void onConfigFailed() {
        splash.startupManager.showErrorDialog(
                "Error[1]: " + splash.getString(R.string.no_internet),
                splash.getString(R.string.no_internet_chk));
    }
}
