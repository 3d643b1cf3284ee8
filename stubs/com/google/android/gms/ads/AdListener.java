package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener (the ad library is not served). The ad stand-ins never
 * load an ad, so none of these callbacks is ever called.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
