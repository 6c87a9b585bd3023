package lib.common.ui.screens.support;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Splash;

/** A change of the user's MoPub consent switches ad personalisation. */
public class MoPubConsentListener implements ConsentStatusChangeListener {
    private final Activity_Splash splash;

    public MoPubConsentListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onConsentStateChange(ConsentStatus oldStatus, ConsentStatus newStatus, boolean canCollectPersonalInformation) {
        splash.startupManager.setAdPersonalization(canCollectPersonalInformation ? "1" : "0");
    }
}
