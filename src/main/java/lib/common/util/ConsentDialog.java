package lib.common.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Splash;

import lib.common.callback.ConsentCallback;

/** Asks for personalised or other ads, keeps the answer in the consent SDK, then calls back. */
public class ConsentDialog {
    private final Activity splash;
    private final AppHelper helper;
    private final ConsentCallback callback;

    public ConsentDialog(Activity_Splash splash, ConsentCallback callback) {
        this(splash, splash.startupManager, callback);
    }

    /** On a splash whose helper keeps the answer. */
    public ConsentDialog(Activity splash, AppHelper helper, ConsentCallback callback) {
        this.splash = splash;
        this.helper = helper;
        this.callback = callback;
    }

    public void show() {
        new AlertDialog.Builder(splash).setTitle(R.string.consent_title).setMessage(R.string.consent_text)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalized, (dialog, which) -> answer(ConsentStatus.PERSONALIZED, "1"))
                .setNegativeButton(R.string.consent_non_personalized, (dialog, which) -> answer(ConsentStatus.NON_PERSONALIZED, "0"))
                .show();
    }

    private void answer(ConsentStatus status, String personalized) {
        ConsentInformation.getInstance(splash).setConsentStatus(status, "programmatic");
        helper.setAdPersonalization(personalized);
        callback.onConsentResolved();
    }
}
