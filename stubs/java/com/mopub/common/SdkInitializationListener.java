// Stand-in for MoPub (not served): told when the SDK is initialised.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
