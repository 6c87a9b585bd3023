package lib.common.callback;

/** The user has answered the consent dialog. */
public interface ConsentCallback {
    void onConsentResolved();
}
