/*
 * onCreate fills the preview image, sets the sticker icons and starts loading one interstitial ad.
 * finalclick dispatches on the tapped view's id: save, share and wallpaper each capture saveLayout
 * through its drawing cache, and the text button opens AddTextActivity. Both a closed ad and a
 * save made with no ad ready lead to openPreviewScreen, which moves on to Save_PreViewActivity and
 * finishes this screen. Drawable stickers come back through onActivityResult.
 */
package com.valrelin.melmelio;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.melmelio.ui.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.core.content.FileProvider;

import sticker.StickerLayout;

/**
 * Shows AppConstants.sharedBitmap beneath a StickerLayout and saves, shares or sets the composed
 * saveLayout as wallpaper. stickerLayout is static so AddTextActivity can add text stickers into
 * it.
 */
public class Add_Text_Activity extends Activity{
	/**
	 * Null before onCreate and after onDestroy; AddTextActivity reads it when it adds a caption.
	 */
	public static  StickerLayout stickerLayout;
	public ImageView previewImage;
	public RelativeLayout saveLayout;
	public InterstitialAd interstitialAd;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = Add_Text_Activity.this.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.add_textsave_activity);
		previewImage = (ImageView) findViewById(R.id.ivfinal);
		saveLayout = (RelativeLayout) findViewById(R.id.rlsave123);
		try {
			previewImage.setImageBitmap(AppConstants.sharedBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The listener returns false, so touches on the preview still reach other handlers.
		// stickerLayout is assigned a few lines below, before any touch can arrive.
		previewImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				stickerLayout.getPreview();
				return false;
			}
		});
		stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);
		stickerLayout.setZoomRes(R.mipmap.ic_resize);
		stickerLayout.setRemoveRes(R.mipmap.ic_remove);
		stickerLayout.setRotateRes(R.mipmap.ic_rotate);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				openPreviewScreen();
			}
		});
		// A single ad is requested per creation of this screen; the save button shows it only if
		// it has finished loading by then.
		if (!(interstitialAd.isLoading() || interstitialAd.isLoaded())) {
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}

	}
	public final void openPreviewScreen() {
		try {
			Intent intent = new Intent(getApplicationContext(), Save_PreViewActivity.class);
			// Clears any copies of Save_PreViewActivity above an existing one. Finishing here
			// removes this screen from the back stack.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (resultCode == Activity.RESULT_OK) {

				// Only request code 200 is handled; the "res" extra defaults to 0 when absent, and
				// that value is passed to the sticker layout as is.
				if (requestCode == 200) {
					int drawableId = data.getIntExtra("res", 0);
					stickerLayout.addDrawableSticker(drawableId);
				}

			}
		}
	}
	public void finalclick(View v) {
		switch (v.getId()) {
			case R.id.ivsave:
				// finish only marks the screen to close, so the capture and file write below still
				// run in this same call.
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					openPreviewScreen();
				}

				stickerLayout.getPreview();
				saveLayout.setDrawingCacheEnabled(true);
				// The drawing cache of saveLayout holds the preview image and its stickers
				// together, as they are on screen.
				Bitmap b = saveLayout.getDrawingCache();
				String extr = Environment.getExternalStorageDirectory().toString();
				File myPath;
				File mFolder = new File(extr + "/Rakshabandhan Photo Frame");
				if (!mFolder.exists()) {
					mFolder.mkdirs();
				}

				String s = "rakhi";

				// Timestamped name, for example "rakhi123456.png", so each save gets its own file.
				String mLastAppName = s + System.currentTimeMillis() + ".png";
				myPath = new File(mFolder, mLastAppName);
				// savedPath is set before the write, so it names this file even when the save then
				// fails.
				AppConstants.savedPath = myPath.getPath();

				if (myPath.exists()) {
					myPath.delete();
				}
				try {
					if (!myPath.exists()) {
						myPath.createNewFile();
					}
					try (FileOutputStream fos = new FileOutputStream(myPath)) {
						// PNG is lossless, so the quality value 10 has no effect on the output.
						if (!b.compress(Bitmap.CompressFormat.PNG, 10, fos)) throw new IOException("compress failed");
					}
					saveLayout.setDrawingCacheEnabled(false);
					Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					// Nothing was written, so the failure is shown and no scan is asked for.
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
					break;
				}

				Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				scanFileIntent.setData(Uri.fromFile(new File(AppConstants.savedPath)));
				sendBroadcast(scanFileIntent);


				break;

			case R.id.ivshare:
				saveLayout.setDrawingCacheEnabled(true);
				Bitmap b1 = saveLayout.getDrawingCache();
				String extr1 = Environment.getExternalStorageDirectory().toString();

				File myPath1;
				File mFolder1 = new File(extr1 + "/Rakshabandhan Photo Frame");
				if (!mFolder1.exists()) {
					mFolder1.mkdirs();
				}
				String s1 = "rakhi";
				// Shares always use the same file name, so each share replaces the previous file.
				myPath1 = new File(mFolder1, s1 + ".png");
				if (myPath1.exists()) {
					myPath1.delete();
				}
				try {
					if (!myPath1.exists()) {
						myPath1.createNewFile();
					}
					try (FileOutputStream fos = new FileOutputStream(myPath1)) {
						if (!b1.compress(Bitmap.CompressFormat.PNG, 10, fos)) throw new IOException("compress failed");
					}
					saveLayout.setDrawingCacheEnabled(false);
				} catch (Exception e) {
					// Nothing was written, so there is nothing to share.
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Share failed", Toast.LENGTH_SHORT).show();
					break;
				}
				Toast.makeText(getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				// Receiving apps read the file through this app's FileProvider.
				Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", myPath1);
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.setType("image/*");
				shareIntent.putExtra(
						Intent.EXTRA_TEXT,
						"Rakshabandhan Photo Frame" + " Create By : "
								+ "https://play.google.com/store/apps/details?id=com.example.melmelio");
				shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

				shareIntent = Intent.createChooser(shareIntent, "Share image using");

				Add_Text_Activity.this.startActivity(shareIntent);
				break;
			case R.id.ivwallpaper:
				saveLayout.setDrawingCacheEnabled(true);
				// The cache bitmap is at the layout's own size. The display size is only passed on
				// afterwards as a suggestion to the wallpaper manager.
				Bitmap bitmap = saveLayout.getDrawingCache();
				DisplayMetrics displaymetrics3 = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displaymetrics3);
				int height = displaymetrics3.heightPixels;
				int width = displaymetrics3.widthPixels;
				WallpaperManager mWManager = WallpaperManager.getInstance(Add_Text_Activity.this);
				try {
					mWManager.setBitmap(bitmap);
					mWManager.suggestDesiredDimensions(width, height);
					Toast.makeText(getApplicationContext(), "Set As Wallpaper", Toast.LENGTH_SHORT).show();

				} catch (IOException e1) {
					e1.printStackTrace();

				}
				break;

			case R.id.ivtext:
				// Started without a request code; AddTextActivity adds its sticker directly
				// through the static stickerLayout rather than through a result.
				Intent intent = new Intent(Add_Text_Activity.this.getApplicationContext(), AddTextActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets go of this screen's layout so the finished activity is not kept in memory.
		stickerLayout = null;
	}

	@Override
	public void onBackPressed() {

		// super finishes this screen first, then Edit_Square_Activity is started. Any failure to start it
		// is silently ignored.
		super.onBackPressed();
		try {
			startActivity(new Intent(getApplicationContext(), Edit_Square_Activity.class));
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
		}
	}
}
