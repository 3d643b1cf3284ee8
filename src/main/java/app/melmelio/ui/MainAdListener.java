/*
 * Ad metadata listener for Main_Activity whose callback takes no action.
 */
package app.melmelio.ui;

import com.valrelin.melmelio.Main_Activity;

public class MainAdListener extends com.google.android.gms.ads.reward.AdMetadataListener {

    public MainAdListener(Main_Activity activity) {
    }

    @Override
    public void onAdMetadataChanged() {
    }
}
