// Stand-in for Play Billing's ProxyBillingActivity (not served): it would show the Play Store's
// purchase sheet of BUY_INTENT. That sheet can't be had here, so it closes and nothing is bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
