package c.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad service's InterstitialAd (the ad library is not served). It never loads or
 * shows an ad: it is never loading (b) nor loaded (a).
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void e(String adUnitId) {
    }

    /** Sets the listener. */
    public void d(c_2 listener) {
    }

    public void setAdMetadataListener(c.c.b.a.a.r.a_2 listener) {
    }

    /** Loads an ad: there is none to load. */
    public void c(AdRequest request) {
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    /** Shows the loaded ad: there never is one. */
    public void g() {
    }
}
