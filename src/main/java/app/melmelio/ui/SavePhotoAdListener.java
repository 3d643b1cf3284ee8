/*
 * Ad metadata listener for Save_Photo_Activity whose callback takes no action.
 */
package app.melmelio.ui;

import com.valrelin.melmelio.Save_Photo_Activity;

public class SavePhotoAdListener extends com.google.android.gms.ads.reward.AdMetadataListener {

    public SavePhotoAdListener(Save_Photo_Activity activity) {
    }

    @Override
    public void onAdMetadataChanged() {
    }
}
