/*
 * Ad listener for Main_Activity whose load-failure callback does nothing.
 */
package app.melmelio.ui;

import com.valrelin.melmelio.Main_Activity;

public class MainInterstitialListener extends com.google.android.gms.ads.AdListener {

    public MainInterstitialListener(Main_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
