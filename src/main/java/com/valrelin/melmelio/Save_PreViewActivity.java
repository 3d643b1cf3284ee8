/*
 * Shows the file at AppConstants.savedPath in a bare ImageView, decoded at full size; if decoding
 * fails, the view stays empty.
 */
package com.valrelin.melmelio;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import app.melmelio.ui.AppConstants;

/**
 * Shows the picture saved at AppConstants.savedPath.
 */
public class Save_PreViewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(BitmapFactory.decodeFile(AppConstants.savedPath));
        setContentView(preview);
    }
}
