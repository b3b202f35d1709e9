// Stand-in for Google's AdMob SDK, which is not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }

    /** For tests: the application id that the app started the SDK with, or null. */
    public static String getAppId() {
        return appId;
    }
}
