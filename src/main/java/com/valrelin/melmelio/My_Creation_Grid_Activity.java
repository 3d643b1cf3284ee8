/*
 * A gallery of saved pictures. It lists the files in a folder named after the app on external
 * storage, sorts their paths and hands them to a CreationGridAdapter, then starts loading an
 * interstitial ad that is kept in a static field.
 */
package com.valrelin.melmelio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import app.melmelio.ui.CreationGridAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Arrays;

/**
 * The pictures saved by the square editor, in a grid.
 */
public class My_Creation_Grid_Activity extends Activity {
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_grid);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        String[] names = folder.list();
        // File.list returns null when the folder is missing or cannot be read; the array is then
        // empty and the grid shows nothing.
        String[] paths = new String[names == null ? 0 : names.length];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = new File(folder, names[i]).getPath();
        }
        // The sort is on the full path, which within one folder gives file-name order.
        Arrays.sort(paths);
        ((GridView) findViewById(R.id.creation_grid)).setAdapter(new CreationGridAdapter(this, paths));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
