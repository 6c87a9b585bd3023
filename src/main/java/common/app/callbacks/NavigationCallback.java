package common.app.callbacks;

/** Answers of common.app.utils.AdManager to the main screen. */
public interface NavigationCallback {
    /** The screen stores whether it runs in multi-window mode. */
    void onMultiWindowChanged();

    /** The ad step of showInterstitial(position, itemName, ...) is over: the screen opens itemName. */
    void onMenuItemSelected(int position, String itemName);
}
