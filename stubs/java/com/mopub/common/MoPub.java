// Stand-in for MoPub (not served): initialisation completes at once and calls back; no ad is ever shown.
package com.mopub.common;

import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static PersonalInfoManager personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        personalInfoManager = new PersonalInfoManager();
        listener.onInitializationFinished();
    }

    /** null until the SDK is initialised. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
