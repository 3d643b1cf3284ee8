/*
 * The launcher screen, built on DismissOnStopDialogFragment, whose dialog field it fills with each
 * dialog it shows. onCreate lists every frame from AppConstants.frameResIds through a CardAdapter,
 * wires the creations button, asks for permission to read storage, and starts loading a banner ad
 * and an interstitial ad. Pressing back opens an exit dialog whose Rate button depends on a stored
 * preference.
 */
package com.valrelin.melmelio;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melmelio.ui.AppConstants;
import app.melmelio.ui.AppPrefs;
import app.melmelio.ui.CardAdapter;
import app.melmelio.ui.DismissOnStopDialogFragment;
import app.melmelio.ui.MainAdListener;
import app.melmelio.ui.MainExitClickListener;
import app.melmelio.ui.MainInterstitialListener;
import app.melmelio.ui.MainPermissionRequestListener;
import app.melmelio.ui.RateAppClickListener;
import app.melmelio.ui.SizeHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the list of frames, each opening the square editor, and the way to the saved
 * pictures.
 */
public class Main_Activity extends DismissOnStopDialogFragment {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Frames are wrapped in SizeHolder in the same order as frameResIds, so a list position is
        // also an index into that array.
        List<SizeHolder> frames = new ArrayList<>();
        for (int resId : AppConstants.frameResIds) {
            frames.add(new SizeHolder(resId));
        }
        RecyclerView frameList = findViewById(R.id.frame_list);
        frameList.setLayoutManager(new LinearLayoutManager(this));
        frameList.setAdapter(new CardAdapter(this, frames));
        findViewById(R.id.btn_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main_Activity.this, My_Creation_Grid_Activity.class));
            }
        });
        // The permission is requested only when it has not already been granted.
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale is due, a dialog explains first and its Ok button
            // makes the request through MainPermissionRequestListener; otherwise the request is
            // made directly. Both paths use request code 101.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.permission_title_rationale)
                        .setMessage(R.string.permission_read_storage_rationale)
                        .setPositiveButton("Ok", new MainPermissionRequestListener(this, permission, 101))
                        .setNegativeButton("Cancel", null)
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 101);
            }
        }
        ((AdView) findViewById(R.id.ad_view)).loadAd(new AdRequest.Builder().build());
        // Both interstitial listeners receive this activity, and the ad starts loading at once.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new MainInterstitialListener(this));
        interstitialAd.setAdMetadataListener(new MainAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Asks before leaving; rating is offered until the user has rated.
    @Override
    public void onBackPressed() {
        // AppPrefs.instance is created on first use with the application context, so the shared
        // instance does not hold on to this activity.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs(getApplicationContext());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("Exit " + getString(R.string.app_name) + "?")
                .setPositiveButton("Exit", new MainExitClickListener(this))
                .setNegativeButton("Cancel", null);
        // The preference defaults to true, so Rate is offered until false has been stored under
        // pref_app_rate.
        if (AppPrefs.instance.prefs.getBoolean("pref_app_rate", true)) {
            builder.setNeutralButton("Rate", new RateAppClickListener(this));
        }
        // The dialog is kept in the inherited dialog field, replacing any earlier one.
        dialog = builder.show();
    }
}
