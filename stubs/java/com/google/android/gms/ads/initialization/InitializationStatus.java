// Stand-in for Google Mobile Ads (not served): the state of a finished initialisation.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
