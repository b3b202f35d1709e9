// Stand-in for Google's AdMob SDK: an interstitial that never fills, so show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only keeps the request; the real SDK starts fetching an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** For tests: the request last loaded, or null. */
    public AdRequest getAdRequest() {
        return request;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
