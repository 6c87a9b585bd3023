package app.core.callback;

/** Answers of {@link app.core.util.ActivityHelper} to its screen. */
public interface ActionCallback {
    void onStart();

    void onComplete(int position, String key);
}
