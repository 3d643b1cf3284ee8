/*
 * Dialog button handler that closes the main screen. It dismisses the dialog, broadcasts an
 * "ACTION_CLOSE" intent, then finishes Main_Activity.
 */
package app.melmelio.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrelin.melmelio.Main_Activity;

public class MainExitClickListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public MainExitClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The broadcast goes out while the activity is still running, before finish.
        activity.sendBroadcast(new Intent ( "ACTION_CLOSE" ));
        activity.finish();
    }
}
