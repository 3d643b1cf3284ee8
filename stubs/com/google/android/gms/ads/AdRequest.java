package com.google.android.gms.ads;

/** Stand-in for the ad service's AdRequest (the ad library is not served): it carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
