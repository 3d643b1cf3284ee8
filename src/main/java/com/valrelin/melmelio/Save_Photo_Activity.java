/*
 * Extends View_Share_Images_Activity, whose onCreate runs first and supplies the layout in which
 * the caption button is found. This screen then shows that button, which opens Add_Text_Activity,
 * and starts loading an interstitial ad whose listeners receive this activity.
 */
package com.valrelin.melmelio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.melmelio.ui.SavePhotoAdListener;
import app.melmelio.ui.SavePhotoInterstitialListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The square picture just saved: shown, shared, or given captions in Add_Text_Activity.
 */
public class Save_Photo_Activity extends View_Share_Images_Activity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View captionButton = findViewById(R.id.btn_caption);
        // Visibility is set here because the button's starting state comes from the inherited
        // layout.
        captionButton.setVisibility(View.VISIBLE);
        captionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Save_Photo_Activity.this, Add_Text_Activity.class));
            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new SavePhotoInterstitialListener(this));
        interstitialAd.setAdMetadataListener(new SavePhotoAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
