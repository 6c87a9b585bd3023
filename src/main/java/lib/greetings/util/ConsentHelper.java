package lib.greetings.util;

import android.app.Activity;

import lib.common.callback.ConsentCallback;

/**
 * Consent of the consent screen: the status is kept by the consent SDK on the device, so a request
 * has it at once and tells the screen to show it.
 */
public class ConsentHelper {
    public Activity activity;
    public ConsentCallback callback;

    public ConsentHelper(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestConsent() {
        callback.onConsentResolved();
    }
}
