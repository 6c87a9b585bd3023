package lib.greetings.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.common.callback.HelperCallbacks;
import lib.common.util.AppHelper;
import lib.greetings.ui.category.listener.DrawerListener;

/** Ad and screen helper of the category, privacy and consent screens. */
public class DrawerNavigator extends AppHelper {

    public DrawerNavigator(Activity activity) {
        super(activity, null, null);
    }

    public DrawerNavigator(Activity activity, final DrawerListener listener) {
        super(activity, new HelperCallbacks() {
            @Override
            public void onCheckMultiWindow() {
                listener.onStart();
            }

            @Override
            public void onFinished(int position, String key) {
            }
        }, null);
    }

    public void loadAd(LinearLayout adView, FrameLayout placeholder) {
        loadAds(adView, placeholder);
    }

    /** Whether the device is online. */
    public boolean checkStatus() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Width of the screen's window in pixels. */
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setPersonalizedAds(String personalized) {
        setAdPersonalization(personalized);
    }
}
