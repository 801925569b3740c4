// Stand-in for the ad service's InterstitialAd: it shows nothing. loadAd leaves one ad ready;
// show() uses it up and tells the listener at once that the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        loaded = false;
        // Throws if no listener was set, unlike the real show().
        adListener.onAdClosed();
    }
}
