package com.google.android.gms.ads.reward;

/** Stand-in for the ad service's ad metadata listener (the ad library is not served); never called. */
public abstract class AdMetadataListener {
    public abstract void onAdMetadataChanged();
}
