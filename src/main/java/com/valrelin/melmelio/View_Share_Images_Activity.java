/*
 * Displays the image file whose path arrives in the "ImagePath" intent extra and, when the share
 * button is tapped, sends that same file to other apps as an ACTION_SEND stream.
 */
package com.valrelin.melmelio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows the picture at the "ImagePath" extra and shares it.
 */
public class View_Share_Images_Activity extends Activity {
    /**
     * Kept in a field so the click listener reads the path given at creation; getStringExtra
     * leaves it null if the intent has no such extra.
     */
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_share);
        imagePath = getIntent().getStringExtra("ImagePath");
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // Turns the file into a content URI through the FileProvider whose authority is
                // the package name plus ".fileprovider"; getUriForFile throws if the path lies
                // outside that provider's configured roots.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(View_Share_Images_Activity.this,
                        getPackageName() + ".fileprovider", new File(imagePath)));
                // Grants the receiving app read access to that URI, without which it could not
                // open the stream.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(shareIntent);
            }
        });
    }
}
