// Stand-in for Google Mobile Ads (not served): the ad request settings; -1 = not specified.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
