/*
 * Rating dialog button handler: it opens the app's store page in a viewer, then records in the
 * shared AppPrefs that the rating prompt is turned off.
 */
package app.melmelio.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.valrelin.melmelio.Main_Activity;

public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public RateAppClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.melmelio");
        // If no installed app handles the view intent, startActivity throws and the preference
        // below is never written.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Context applicationContext = activity.getApplicationContext();
        // AppPrefs is created lazily with the application context, so it does not hold on to this
        // activity.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs(applicationContext);
        }
        // Do not ask for a rating again
        SharedPreferences.Editor editor = AppPrefs.instance.prefs.edit();
        editor.putBoolean("pref_app_rate", false);
        // commit writes synchronously and returns a success flag, which is not checked here.
        editor.commit();
    }
}
