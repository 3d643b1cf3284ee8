package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.AdMetadataListener;

/**
 * Stand-in for the ad service's InterstitialAd (the ad library is not served). It never loads or
 * shows an ad: it is never loading nor loaded.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void setAdMetadataListener(AdMetadataListener listener) {
    }

    /** Loads an ad: there is none to load. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    /** Shows the loaded ad: there never is one. */
    public void show() {
    }
}
