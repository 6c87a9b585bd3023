package lib.common.ui.screens.support;

import com.mopub.common.SdkInitializationListener;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Splash;

/** Told when MoPub is ready; nothing waits for it. */
public class MoPubInitListener implements SdkInitializationListener {
    public MoPubInitListener(Activity_Splash splash) {
    }

    @Override
    public void onInitializationFinished() {
    }
}
