package lib.common.callback;

/** Answers of {@link lib.common.util.AppHelper} to its screen. */
public interface HelperCallbacks {
    /** The screen stores whether it runs in multi-window mode. */
    void onCheckMultiWindow();

    /** The ad step of launch(position, key, ...) is over: the screen goes on with key. */
    void onFinished(int position, String key);
}
