// Stand-in for MoPub (not served): told when the user's consent state changes.
package com.mopub.common.privacy;

public interface ConsentStatusChangeListener {
    void onConsentStateChange(ConsentStatus oldStatus, ConsentStatus newStatus, boolean canCollectPersonalInformation);
}
