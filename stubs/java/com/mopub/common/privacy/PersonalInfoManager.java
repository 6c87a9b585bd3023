// Stand-in for MoPub (not served): keeps the consent listeners; the consent state never changes here.
package com.mopub.common.privacy;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoManager {
    public final List<ConsentStatusChangeListener> listeners = new ArrayList<>();

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        listeners.add(listener);
    }
}
