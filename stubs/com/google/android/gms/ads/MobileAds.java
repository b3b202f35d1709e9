// Stand-in for Google's AdMob SDK, which is not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static Context initialized;

    /**
     * applicationCode is ignored in this stub.
     */
    public static void initialize(Context context, String applicationCode) {
        initialized = context.getApplicationContext();
    }

    /** For tests: whether the SDK was started in this context's application. */
    public static boolean isInitialized(Context context) {
        return context.getApplicationContext() == initialized;
    }
}
