package app.core.ads;

/** Answers of {@link app.core.util.AdLoader} to its screen. */
public interface AdCallback {
    void onError(int position, String key);

    void onStart();
}
