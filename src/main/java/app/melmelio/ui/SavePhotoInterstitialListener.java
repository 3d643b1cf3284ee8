/*
 * Ad listener for Save_Photo_Activity whose only callback, on load failure, does nothing.
 */
package app.melmelio.ui;

import com.valrelin.melmelio.Save_Photo_Activity;

public class SavePhotoInterstitialListener extends com.google.android.gms.ads.AdListener {

    public SavePhotoInterstitialListener(Save_Photo_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
