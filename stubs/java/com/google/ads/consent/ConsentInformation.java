// Stand-in for the Google consent SDK (not served): the consent status and the debug geography are kept
// on the device (SharedPreferences); both are unknown until set.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public DebugGeography getDebugGeography() {
        return DebugGeography.valueOf(prefs.getString("debugGeography", DebugGeography.DEBUG_GEOGRAPHY_DISABLED.name()));
    }

    public void setDebugGeography(DebugGeography geography) {
        prefs.edit().putString("debugGeography", geography.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("consentStatus", ConsentStatus.UNKNOWN.name()));
    }

    /** source: who set it, e.g. "programmatic". */
    public void setConsentStatus(ConsentStatus status, String source) {
        prefs.edit().putString("consentStatus", status.name()).apply();
    }
}
