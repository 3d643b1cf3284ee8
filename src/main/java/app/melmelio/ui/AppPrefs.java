/*
 * Holds the app's private SharedPreferences, opened under the package name; callers create the
 * shared instance before reading from it.
 */
package app.melmelio.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences.
 */
public class AppPrefs {
    public static AppPrefs instance;
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
