/*
 * Runs the square photo editor screen. It shows a cropped photo under a chosen frame, lets the
 * user place text stickers over it, apply GPU filters, and save the composed canvas as a JPEG. One
 * horizontal RecyclerView is shared by the tools: the frame, sticker, text-style and filter
 * buttons each hide sticker borders and then install a fresh adapter in it. A new photo goes from
 * the gallery pick through a uCrop crop to handleCropResult, which stores a downscaled bitmap in
 * the static BitmapHolder.placeholderBitmap and starts a new instance of this screen that displays
 * it. Text boxes come back from Text_Activity under request code 9082 and are added to
 * stickerLayer or update its last child, and saving captures canvasLayout, writes it to external
 * storage and passes the path to Save_Photo_Activity.
 */
package com.valrelin.melmelio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melmelio.ui.AppConstants;
import app.melmelio.ui.DismissOnStopDialogFragment;
import app.melmelio.ui.EditSquareItemClickListener;
import app.melmelio.ui.PermissionRequestListener;
import app.melmelio.ui.SquareSelectListener;
import app.melmelio.ui.filter.FilterAdapter;
import app.melmelio.ui.filter.FilterItem;
import app.melmelio.ui.touch.ImageTouchListener;
import app.melmelio.ui.model.BitmapHolder;
import app.melmelio.ui.component.ComponentView;
import app.melmelio.ui.sticker.TextInfo;
import app.melmelio.ui.sticker.TextStickerView;
import app.melmelio.ui.util.EditorUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * It calls setContentView, findViewById and startActivityForResult on itself and receives results
 * in onActivityResult, while extending DismissOnStopDialogFragment. It is its own filter listener
 * and the touch listener handed to the text stickers it creates.
 */
@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility",
        "SetTextI18n", "InlinedApi"})
public class Edit_Square_Activity extends DismissOnStopDialogFragment implements FilterAdapter.FilterListener , ComponentView.TouchListener, TextStickerView.TouchListener {
    // Parent of the text sticker views built from Text_Activity results; hideBorders walks its
    // children, and the text-edit path treats its last child as the sticker being edited.
    public RelativeLayout stickerLayer;


    // The view captured on save; its drawing cache is scaled and written out as the JPEG.
    public CustomSquareLayout canvasLayout;
    // Only its width and height are read, to place a new text box near its center.
    public RelativeLayout photoLayout;
    // previewImage shows the placeholder photo or its filtered copy; frameImage shows the frame
    // picked from AppConstants.frameResIds.
    public ImageView previewImage,frameImage,stickerButton,textButton,backButton,saveButton,galleryButton,backgroundButton,effectButton,textStyleButton;
    public RelativeLayout backgroundLayout;
    // Absolute path of the most recent JPEG written by the save button, passed on as the ImagePath
    // extra.
    public String savedImagePath;
    public AdView adView;
    // Renders filters off screen; onFilterSelected swaps its filter and reads back a filtered copy
    // of the placeholder bitmap.
    public jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;
    // Set together with BitmapHolder.placeholderBitmap to the downscaled crop; being static it
    // outlives this instance and is shared with the instance that handleCropResult starts.
    public static Bitmap sourceBitmap;
    // Request code of the gallery pick; onActivityResult compares against it to decide that the
    // returned Uri should be cropped.
    public int pickRequestCode = 1;
    // Display width in pixels, read in onCreate; handleCropResult caps the longer side of the
    // decoded photo at this value.
    public int screenWidth;
    public Edit_Square_Activity.FrameAdapter frameAdapter;
    public InterstitialAd interstitialAd;
    public RecyclerView recyclerView;
    // Last view passed to onTouchDown, compared by reference to tell a touch on another sticker
    // from a repeated touch.
    public View selectedView;
    // Overwritten by every onBindViewHolder of FrameAdapter and StickerAdapter, so it holds
    // whichever row was bound most recently, not a user choice.
    public BitmapHolder selectedSticker;
    public Edit_Square_Activity.StickerAdapter stickerAdapter;
    // Still empty when onCreate hands it to the first FilterAdapter, so the strip shows nothing
    // until one of the tool buttons installs its own list.
    public ArrayList<FilterItem> filterItems = new ArrayList<>();
    public FilterAdapter filterAdapter;
    // Output Uri of the latest uCrop result, recorded by handleCropResult before the image is
    // decoded.
    public Uri croppedUri;
    // When true, the next 9082 result rewrites the last sticker in stickerLayer instead of adding
    // one; the result handler clears it again.
    public boolean editingExistingText = false;


    // Each call filters BitmapHolder.placeholderBitmap rather than the bitmap already on screen,
    // so picking a filter replaces the previous one instead of stacking on it; position goes
    // straight to EditorUtils.createFilter.
    @Override
    public void onFilterSelected(int position) {
        gpuImage.setFilter(EditorUtils.createFilter(this, position));
        previewImage.setImageBitmap(gpuImage.getBitmapWithFilterApplied(BitmapHolder.placeholderBitmap));
    }

    // Dispatches three kinds of result. A gallery pick goes to startCrop and a uCrop result goes
    // to handleCropResult, both only on RESULT_OK; a Text_Activity result under 9082 is handled
    // after that check, whatever the result code, and becomes a TextInfo.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.pickRequestCode) {
                try {
                    // ACTION_PICK returns the chosen image as the intent's data Uri; a null Uri
                    // ends in a toast and no crop is started.
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        this.startCrop(imageUri);
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Any exception while reading or decoding the crop is printed and the screen stays
                // as it was.
                try {
                    this.handleCropResult(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The text result is read inside this try; the listed errors and runtime exceptions, such
        // as a NullPointerException when a result arrives with no data, are printed and the result
        // is dropped, while types not listed still propagate.
        try {
            if (requestCode == 9082) {
                // Borders of every existing sticker go off before the returned box is applied.
                this.hideBorders();
                Bundle extras = data.getExtras();
                TextInfo textInfo = new TextInfo();
                // Keys mirror the ones the text button sends (X, Y, wi, he, text, tColor and so
                // on); each default applies only when Text_Activity leaves that key out.
                textInfo.x = extras.getInt("X", 0);
                textInfo.y = extras.getInt("Y", 0);
                // Size defaults to dpToPx(200) per side, the same box size the text button
                // proposes.
                textInfo.width = extras.getInt("wi", BitmapHolder.dpToPx(this, 200));
                textInfo.height = extras.getInt("he", BitmapHolder.dpToPx(this, 200));
                textInfo.text = extras.getString("text", "");
                textInfo.fontName = extras.getString("fontName", "");
                textInfo.textColor =  extras.getInt("tColor", Color.parseColor("#4149b6"));
                textInfo.textAlpha = extras.getInt("tAlpha",  100);
                textInfo.shadowColor =  extras.getInt("shadowColor",  Color.parseColor("#7641b6"));
                textInfo.shadowProgress = extras.getInt("shadowProg",  5);
                textInfo.bgColor = extras.getInt("bgColor",  0);
                // Read as a String; Bundle.getString returns the default "0" when the key is
                // missing or holds a value of another type.
                textInfo.bgDrawable = extras.getString("bgDrawable", "0");
                textInfo.bgAlpha = extras.getInt("bgAlpha", 255);
                textInfo.rotation = extras.getFloat("rotation", 0);

                // Editing path: the result replaces the TextInfo of the last child of
                // stickerLayer, which must be a TextStickerView for the cast to hold.
                if(editingExistingText)
                {
                    ((TextStickerView) this.stickerLayer.getChildAt(this.stickerLayer.getChildCount() - 1)).setTextInfo(textInfo);
                    // Cleared so the next text result adds a new sticker.
                    editingExistingText = false;
                }
                else
                {
                    hideBorders();
                    // addView appends, so the new sticker becomes the last child, which is the one
                    // the editing branch targets; it reports touches to this activity and starts
                    // without a border.
                    TextStickerView textSticker = new TextStickerView(this);
                    stickerLayer.addView(textSticker);
                    textSticker.setTextInfo(textInfo);
                    textSticker.touchListener = this;
                    textSticker.setBorderVisibility(false);
                }
            }
            else
            {
                if(requestCode == 9082)
                {
                    hideBorders();
                    editingExistingText = false;
                }
            }
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }
    // Builds the screen in this order: binds views and tool buttons, shows the selected frame,
    // requests the banner ad, wires the save, gallery, text-style and text buttons, shows the
    // current placeholder bitmap, and starts loading an interstitial that the save button may
    // show.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_edit);
        // EditorUtils.screenWidth is static and measured only while it is still 0, so later
        // instances reuse the first value.
        if (EditorUtils.screenWidth == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            EditorUtils.screenWidth = metrics.widthPixels;
        }
        this.canvasLayout = this.findViewById(R.id.main_frm);
        this.photoLayout = this.findViewById(R.id.rlphoto);
        this.previewImage = this.findViewById(R.id.rlend);
        this.stickerLayer = this.findViewById(R.id.txt_stkr_rel);
        this.frameImage = this.findViewById(R.id.ivframe);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.rvselect);
        this.backgroundLayout = this.findViewById(R.id.rlback);
        // Horizontal, not reversed; every tool button later installs its own LinearLayoutManager
        // of the same kind.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        this.backgroundButton = (ImageView)this.findViewById(R.id.icbackground);
        this.backgroundButton.setOnClickListener(new Edit_Square_Activity.FrameButtonListener());
        this.effectButton = (ImageView)this.findViewById(R.id.iceffect);
        this.effectButton.setOnClickListener(new Edit_Square_Activity.FilterButtonListener());
        this.stickerButton = (ImageView)this.findViewById(R.id.icsticker);
        this.stickerButton.setOnClickListener(new Edit_Square_Activity.StickerButtonListener());
        this.textStyleButton = (ImageView)this.findViewById(R.id.icabc);
        // Touching the background clears sticker borders; returning false leaves the event
        // unconsumed, so the view's own touch handling still runs.
        this.backgroundLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Edit_Square_Activity.this.hideBorders();
                return false;
            }
        });
        // Makes a picFolder directory under the public Pictures directory; the boolean from mkdirs
        // is not read, so an existing folder and a failed create both pass silently.
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/picFolder/";
        (new File(folderPath)).mkdirs();
        // Per-instance width, separate from EditorUtils.screenWidth; this is the value
        // handleCropResult scales against.
        this.screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        // AppConstants.selectedPosition must be a valid index into frameResIds, otherwise this throws
        // before the screen is built.
        frameImage.setImageResource(AppConstants.frameResIds[AppConstants.selectedPosition]);
        this.adView = (AdView)this.findViewById(R.id.ad_view);
        // The banner starts hidden and is shown only from the listener's onAdLoaded() callback.
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdLoaded() {
                Edit_Square_Activity.this.adView.setVisibility(View.VISIBLE);
            }
        });
        this.galleryButton = (ImageView)this.findViewById(R.id.icgallery);
        this.saveButton = (ImageView)this.findViewById(R.id.btnsave);
        this.backButton = (ImageView)this.findViewById(R.id.btnback);
        // Goes through onBackPressed, which also calls finish.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Edit_Square_Activity.this.onBackPressed();
            }
        });
        // Exports the canvas: borders off, capture canvasLayout, rescale, write a timestamped
        // JPEG, ask the media scanner to index it, then open Save_Photo_Activity with the path.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBorders();
                // Enabling the cache first lets getDrawingCache build a bitmap of canvasLayout as
                // currently drawn.
                canvasLayout.setDrawingCacheEnabled(true);
                Bitmap drawingCache = canvasLayout.getDrawingCache();
                // Width over height, for example 600x800 gives 0.75.
                float ratio = (float)drawingCache.getWidth() / drawingCache.getHeight();
                // scale up so the shorter side reaches at least 1000 px
                int targetWidth = 1000;
                int targetHeight;
                // Worked cases: 1200x900 stays 1200x900; 600x800 becomes 750x1000; 800x600 becomes
                // 1000x750 because 1000 / 1.3333 rounds to 750; 720x720 becomes 1000x1000;
                // 900x1600 becomes 563x1000, which is a reduction.
                if (drawingCache.getWidth() >= 1000) {
                    targetWidth = drawingCache.getWidth();
                    targetHeight = drawingCache.getHeight();
                } else if (drawingCache.getWidth() < drawingCache.getHeight()) {
                    targetWidth = Math.round(ratio * 1000.0F);
                    targetHeight = 1000;
                } else {
                    targetHeight = Math.round(1000.0F / ratio);
                }

                Matrix matrix = new Matrix();
                // Per-axis factor is target over source; createBitmap with filter true smooths the
                // resample.
                matrix.postScale((float)targetWidth / drawingCache.getWidth(), (float)targetHeight / drawingCache.getHeight());
                // The scaled bitmap is also kept in the static AppConstants.sharedBitmap.
                Bitmap scaledBitmap = AppConstants.sharedBitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix, true);

                Edit_Square_Activity activity = Edit_Square_Activity.this;
                String appName = activity.getResources().getString(R.string.app_name);
                File outputFile;
                // Only a mounted external storage gets a target file; it lives in a folder named
                // after the app_name string, created when missing.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File folder = new File(Environment.getExternalStorageDirectory() + File.separator + appName);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    // The name is the app name, an underscore, fourteen digits of yyyyMMddHHmmss
                    // and .jpg; two saves within the same second get the same name and the second
                    // write replaces the first, since FileOutputStream truncates an existing file.
                    outputFile = new File(folder.getAbsolutePath() + "/" + appName + "_" + (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()) + ".jpg");
                } else {
                    outputFile = null;
                }

                // With no storage (outputFile is null) or a failed write nothing is saved, so the
                // failure is shown and neither the scan nor the next screen follows.
                try (FileOutputStream stream = new FileOutputStream(outputFile)) {
                    // compress signals failure by returning false; turning that into an
                    // IOException sends it down the same toast-and-return path.
                    if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG,100, stream)) throw new IOException("compress failed");
                    stream.flush();
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.toast_save_failed, Toast.LENGTH_SHORT).show();
                    return;
                }

                // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file so
                // gallery apps list it.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)));
                activity.savedImagePath = outputFile.getAbsolutePath();
                Intent intent = new Intent(Edit_Square_Activity.this, Save_Photo_Activity.class);
                // Save_Photo_Activity receives the file under the ImagePath extra.
                intent.putExtra("ImagePath", Edit_Square_Activity.this.savedImagePath);
                Edit_Square_Activity.this.startActivity(intent);
                // The interstitial is shown only after the next screen has been started, and only
                // when interstitialAd.isLoaded() returns true.
                if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show();

                }
            }
        });
        // Opens the system picker when READ_EXTERNAL_STORAGE is granted; otherwise it asks for the
        // permission with request code 101, either through a rationale dialog or directly, and
        // this click opens no picker.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Edit_Square_Activity activity = Edit_Square_Activity.this;
                int sdkVersion = Build.VERSION.SDK_INT;
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                                .addCategory(Intent.CATEGORY_OPENABLE);
                        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                            contentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                        }
                        // ACTION_PICK on the external images collection returns the chosen Uri to
                        // onActivityResult under pickRequestCode; the return keeps the permission
                        // code below from running after a successful launch.
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), activity.pickRequestCode);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // permission missing: explain first if the system asks for it, otherwise request directly
                String rationale = activity.getString(R.string.permission_read_storage_rationale);
                // shouldShowRequestPermissionRationale exists from API 23, hence the version
                // check; it is true after an earlier denial, when an explanation should come
                // first.
                if (sdkVersion >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    String title = activity.getString(R.string.permission_title_rationale);
                    // Ok is handled by a PermissionRequestListener built with the permission and
                    // code 101; Cancel has no listener and only dismisses the dialog.
                    PermissionRequestListener permissionListener = new PermissionRequestListener(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 101);
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage(rationale);
                    dialogBuilder.setPositiveButton("Ok", permissionListener);
                    dialogBuilder.setNegativeButton("Cancel", null);
                    androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                    // The dialog is kept in the inherited dialog field.
                    activity.dialog = alertDialog;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                }
            }
        });

        // Fills the shared strip with 119 text-style images on the gradient6 background using
        // StickerAdapter, so taps go to EditSquareItemClickListener as ordinary stickers do.
        // text_00015 is absent, so from zero-based position 14 on the resource number is position
        // plus 2, and before that position plus 1.
        textStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Edit_Square_Activity.this.hideBorders();

                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setBackgroundResource(R.drawable.gradient6);
                ArrayList items = new ArrayList();
                items.add(new BitmapHolder(R.drawable.text_00001));
                items.add(new BitmapHolder(R.drawable.text_00002));
                items.add(new BitmapHolder(R.drawable.text_00003));
                items.add(new BitmapHolder(R.drawable.text_00004));
                items.add(new BitmapHolder(R.drawable.text_00005));
                items.add(new BitmapHolder(R.drawable.text_00006));
                items.add(new BitmapHolder(R.drawable.text_00007));
                items.add(new BitmapHolder(R.drawable.text_00008));
                items.add(new BitmapHolder(R.drawable.text_00009));
                items.add(new BitmapHolder(R.drawable.text_00010));
                items.add(new BitmapHolder(R.drawable.text_00011));
                items.add(new BitmapHolder(R.drawable.text_00012));
                items.add(new BitmapHolder(R.drawable.text_00013));
                items.add(new BitmapHolder(R.drawable.text_00014));
                items.add(new BitmapHolder(R.drawable.text_00016));
                items.add(new BitmapHolder(R.drawable.text_00017));
                items.add(new BitmapHolder(R.drawable.text_00018));
                items.add(new BitmapHolder(R.drawable.text_00019));
                items.add(new BitmapHolder(R.drawable.text_00020));
                items.add(new BitmapHolder(R.drawable.text_00021));
                items.add(new BitmapHolder(R.drawable.text_00022));
                items.add(new BitmapHolder(R.drawable.text_00023));
                items.add(new BitmapHolder(R.drawable.text_00024));
                items.add(new BitmapHolder(R.drawable.text_00025));
                items.add(new BitmapHolder(R.drawable.text_00026));
                items.add(new BitmapHolder(R.drawable.text_00027));
                items.add(new BitmapHolder(R.drawable.text_00028));
                items.add(new BitmapHolder(R.drawable.text_00029));
                items.add(new BitmapHolder(R.drawable.text_00030));
                items.add(new BitmapHolder(R.drawable.text_00031));
                items.add(new BitmapHolder(R.drawable.text_00032));
                items.add(new BitmapHolder(R.drawable.text_00033));
                items.add(new BitmapHolder(R.drawable.text_00034));
                items.add(new BitmapHolder(R.drawable.text_00035));
                items.add(new BitmapHolder(R.drawable.text_00036));
                items.add(new BitmapHolder(R.drawable.text_00037));
                items.add(new BitmapHolder(R.drawable.text_00038));
                items.add(new BitmapHolder(R.drawable.text_00039));
                items.add(new BitmapHolder(R.drawable.text_00040));
                items.add(new BitmapHolder(R.drawable.text_00041));
                items.add(new BitmapHolder(R.drawable.text_00042));
                items.add(new BitmapHolder(R.drawable.text_00043));
                items.add(new BitmapHolder(R.drawable.text_00044));
                items.add(new BitmapHolder(R.drawable.text_00045));
                items.add(new BitmapHolder(R.drawable.text_00046));
                items.add(new BitmapHolder(R.drawable.text_00047));
                items.add(new BitmapHolder(R.drawable.text_00048));
                items.add(new BitmapHolder(R.drawable.text_00049));
                items.add(new BitmapHolder(R.drawable.text_00050));
                items.add(new BitmapHolder(R.drawable.text_00051));
                items.add(new BitmapHolder(R.drawable.text_00052));
                items.add(new BitmapHolder(R.drawable.text_00053));
                items.add(new BitmapHolder(R.drawable.text_00054));
                items.add(new BitmapHolder(R.drawable.text_00055));
                items.add(new BitmapHolder(R.drawable.text_00056));
                items.add(new BitmapHolder(R.drawable.text_00057));
                items.add(new BitmapHolder(R.drawable.text_00058));
                items.add(new BitmapHolder(R.drawable.text_00059));
                items.add(new BitmapHolder(R.drawable.text_00060));
                items.add(new BitmapHolder(R.drawable.text_00061));
                items.add(new BitmapHolder(R.drawable.text_00062));
                items.add(new BitmapHolder(R.drawable.text_00063));
                items.add(new BitmapHolder(R.drawable.text_00064));
                items.add(new BitmapHolder(R.drawable.text_00065));
                items.add(new BitmapHolder(R.drawable.text_00066));
                items.add(new BitmapHolder(R.drawable.text_00067));
                items.add(new BitmapHolder(R.drawable.text_00068));
                items.add(new BitmapHolder(R.drawable.text_00069));
                items.add(new BitmapHolder(R.drawable.text_00070));
                items.add(new BitmapHolder(R.drawable.text_00071));
                items.add(new BitmapHolder(R.drawable.text_00072));
                items.add(new BitmapHolder(R.drawable.text_00073));
                items.add(new BitmapHolder(R.drawable.text_00074));
                items.add(new BitmapHolder(R.drawable.text_00075));
                items.add(new BitmapHolder(R.drawable.text_00076));
                items.add(new BitmapHolder(R.drawable.text_00077));
                items.add(new BitmapHolder(R.drawable.text_00078));
                items.add(new BitmapHolder(R.drawable.text_00079));
                items.add(new BitmapHolder(R.drawable.text_00080));
                items.add(new BitmapHolder(R.drawable.text_00081));
                items.add(new BitmapHolder(R.drawable.text_00082));
                items.add(new BitmapHolder(R.drawable.text_00083));
                items.add(new BitmapHolder(R.drawable.text_00084));
                items.add(new BitmapHolder(R.drawable.text_00085));
                items.add(new BitmapHolder(R.drawable.text_00086));
                items.add(new BitmapHolder(R.drawable.text_00087));
                items.add(new BitmapHolder(R.drawable.text_00088));
                items.add(new BitmapHolder(R.drawable.text_00089));
                items.add(new BitmapHolder(R.drawable.text_00090));
                items.add(new BitmapHolder(R.drawable.text_00091));
                items.add(new BitmapHolder(R.drawable.text_00092));
                items.add(new BitmapHolder(R.drawable.text_00093));
                items.add(new BitmapHolder(R.drawable.text_00094));
                items.add(new BitmapHolder(R.drawable.text_00095));
                items.add(new BitmapHolder(R.drawable.text_00096));
                items.add(new BitmapHolder(R.drawable.text_00097));
                items.add(new BitmapHolder(R.drawable.text_00098));
                items.add(new BitmapHolder(R.drawable.text_00099));
                items.add(new BitmapHolder(R.drawable.text_00100));
                items.add(new BitmapHolder(R.drawable.text_00101));
                items.add(new BitmapHolder(R.drawable.text_00102));
                items.add(new BitmapHolder(R.drawable.text_00103));
                items.add(new BitmapHolder(R.drawable.text_00104));
                items.add(new BitmapHolder(R.drawable.text_00105));
                items.add(new BitmapHolder(R.drawable.text_00106));
                items.add(new BitmapHolder(R.drawable.text_00107));
                items.add(new BitmapHolder(R.drawable.text_00108));
                items.add(new BitmapHolder(R.drawable.text_00109));
                items.add(new BitmapHolder(R.drawable.text_00110));
                items.add(new BitmapHolder(R.drawable.text_00111));
                items.add(new BitmapHolder(R.drawable.text_00112));
                items.add(new BitmapHolder(R.drawable.text_00113));
                items.add(new BitmapHolder(R.drawable.text_00114));
                items.add(new BitmapHolder(R.drawable.text_00115));
                items.add(new BitmapHolder(R.drawable.text_00116));
                items.add(new BitmapHolder(R.drawable.text_00117));
                items.add(new BitmapHolder(R.drawable.text_00118));
                items.add(new BitmapHolder(R.drawable.text_00119));
                items.add(new BitmapHolder(R.drawable.text_00120));
                // A new adapter replaces whatever the strip showed, and stickerAdapter now refers
                // to this text-style list.
                Edit_Square_Activity.this.stickerAdapter = Edit_Square_Activity.this.new StickerAdapter(items);
                recyclerView.setLayoutManager(new LinearLayoutManager(Edit_Square_Activity.this,RecyclerView.HORIZONTAL,false));
                recyclerView.setAdapter(Edit_Square_Activity.this.stickerAdapter);
            }
        });
        // Starts Text_Activity for a new text box under request code 9082, proposing a dpToPx(200)
        // square near the center of photoLayout with white text, a black shadow and a black
        // background at alpha 0.
        textButton = (ImageView)this.findViewById(R.id.ictext);
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Edit_Square_Activity.this.hideBorders();
                Edit_Square_Activity activity = Edit_Square_Activity.this;
                try {
                    activity.hideBorders();
                    Intent intent = new Intent(activity, Text_Activity.class);
                    Bundle bundle = new Bundle();
                    // Example: if photoLayout is 1080 px wide and dpToPx(activity, 100) gives 300,
                    // X is 540 - 300 = 240, so a 600 px box would start half its width left of the
                    // middle; Y is found the same way from the height.
                    bundle.putInt("X", activity.photoLayout.getWidth() / 2 - BitmapHolder.dpToPx(activity, 100));
                    bundle.putInt("Y", activity.photoLayout.getHeight() / 2 - BitmapHolder.dpToPx(activity, 100));
                    bundle.putInt("wi", BitmapHolder.dpToPx(activity, 200));
                    bundle.putInt("he", BitmapHolder.dpToPx(activity, 200));
                    bundle.putString("text", "");
                    bundle.putString("fontName", "");
                    bundle.putInt("tColor", Color.WHITE);
                    bundle.putInt("tAlpha", 100);
                    bundle.putInt("shadowColor", Color.BLACK);
                    bundle.putInt("shadowProg", 5);
                    bundle.putInt("bgDrawable", 0);
                    bundle.putInt("bgColor", Color.BLACK);
                    bundle.putInt("bgAlpha", 0);
                    bundle.putFloat("rotation", 0.0F);
                    bundle.putString("view", "mosaic");
                    intent.putExtras(bundle);
                    // The edited box comes back to onActivityResult, which adds it as a new
                    // sticker unless editingExistingText is set.
                    activity.startActivityForResult(intent, 9082);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        // The first adapter wraps the still empty filterItems list, so the strip starts blank.
        recyclerView.setAdapter(new FilterAdapter(this, this.filterItems));
        // Created once per instance and reused by every onFilterSelected call.
        this.gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this);
        previewImage.setOnTouchListener(new ImageTouchListener());
        // Shows the bitmap that handleCropResult left in the static placeholder; this is how a
        // freshly cropped photo reaches the new instance.
        previewImage.setImageBitmap(BitmapHolder.placeholderBitmap);
        // The interstitial unit id comes from the ad_id_interstitial string; the save button shows
        // it only once it reports loaded.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }
        });
        // A request is made only when the interstitial is neither loading nor loaded.
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }

    }
    // Loads the cropped image in two passes: a bounds-only decode to learn its size, then
    // EditorUtils.decodeScaledBitmap with the longer side capped at screenWidth. The result
    // becomes both BitmapHolder.placeholderBitmap and sourceBitmap, and a new Edit_Square_Activity
    // is started to show it; this instance is not finished here.
    public final void handleCropResult(Intent data) {
        // Read under the same key that startCrop used for the destination Uri.
        Uri outputUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        if (outputUri == null) {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        } else {
            this.croppedUri = outputUri;
            InputStream stream = null;

            try {
                stream = this.getContentResolver().openInputStream(outputUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so
            // measuring a large crop costs no bitmap memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            float scale = 1.0F;

            try {
                // The bounds stream is closed before the scaled decode opens the Uri again.
                if (stream != null) stream.close();
                this.getContentResolver().openInputStream(outputUri).close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // shrink the longer side down to the screen width
            try {
                // With screenWidth 1080: 3000x4000 is taller, so scale = 1080 / 4000 = 0.27 and
                // the decode asks for 810x1080; 4000x3000 gives 1080x810; 800x600 keeps scale 1. A
                // square image takes the width branch.
                if(imageWidth<imageHeight) {
                    if (imageHeight > screenWidth) {
                        scale = (float) screenWidth / imageHeight;

                        Log.d("test", " if width " + screenWidth + " imageHeight " + imageHeight + " scale " + scale);
                    }
                }
                else
                if(imageWidth>screenWidth)
                {
                    scale = (float)screenWidth/imageWidth;

                    Log.d("test", " else width " + screenWidth + " imageWidth " + imageWidth + " scale " + scale);

                }


            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            // The int casts truncate toward zero; the chained assignment stores the same bitmap in
            // both static fields.
            BitmapHolder.placeholderBitmap = sourceBitmap = EditorUtils.decodeScaledBitmap(this, outputUri, (int)(imageWidth * scale), (int)(imageHeight * scale));
            // A new instance is started instead of updating this one, and its onCreate puts the
            // new placeholderBitmap into previewImage.
            Intent intent = new Intent(getApplicationContext(), Edit_Square_Activity.class);
            startActivity(intent);
        }

    }
    // Launches UCropActivity directly, with input and output Uris in the extras it reads; the
    // output is always the same cache file SampleCropImage, so each crop overwrites the previous
    // one. The result returns to onActivityResult under UCrop.REQUEST_CROP.
    public final void startCrop(Uri sourceUri) {
        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), "SampleCropImage"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
    // Shows 32 frame thumbnails on a white strip: frame_1 to frame_27, then frame_34 to frame_38,
    // so from zero-based position 27 on the resource number is position plus 7.
    public class FrameButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Edit_Square_Activity.this.hideBorders();
            Edit_Square_Activity.this.recyclerView.setVisibility(View.VISIBLE);
            Edit_Square_Activity.this.recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
            ArrayList items = new ArrayList();
            items.add(new BitmapHolder(R.drawable.frame_1));
            items.add(new BitmapHolder(R.drawable.frame_2));
            items.add(new BitmapHolder(R.drawable.frame_3));
            items.add(new BitmapHolder(R.drawable.frame_4));
            items.add(new BitmapHolder(R.drawable.frame_5));
            items.add(new BitmapHolder(R.drawable.frame_6));
            items.add(new BitmapHolder(R.drawable.frame_7));
            items.add(new BitmapHolder(R.drawable.frame_8));
            items.add(new BitmapHolder(R.drawable.frame_9));
            items.add(new BitmapHolder(R.drawable.frame_10));
            items.add(new BitmapHolder(R.drawable.frame_11));
            items.add(new BitmapHolder(R.drawable.frame_12));
            items.add(new BitmapHolder(R.drawable.frame_13));
            items.add(new BitmapHolder(R.drawable.frame_14));
            items.add(new BitmapHolder(R.drawable.frame_15));
            items.add(new BitmapHolder(R.drawable.frame_16));
            items.add(new BitmapHolder(R.drawable.frame_17));
            items.add(new BitmapHolder(R.drawable.frame_18));
            items.add(new BitmapHolder(R.drawable.frame_19));
            items.add(new BitmapHolder(R.drawable.frame_20));
            items.add(new BitmapHolder(R.drawable.frame_21));
            items.add(new BitmapHolder(R.drawable.frame_22));
            items.add(new BitmapHolder(R.drawable.frame_23));
            items.add(new BitmapHolder(R.drawable.frame_24));
            items.add(new BitmapHolder(R.drawable.frame_25));
            items.add(new BitmapHolder(R.drawable.frame_26));
            items.add(new BitmapHolder(R.drawable.frame_27));
            items.add(new BitmapHolder(R.drawable.frame_34));
            items.add(new BitmapHolder(R.drawable.frame_35));
            items.add(new BitmapHolder(R.drawable.frame_36));
            items.add(new BitmapHolder(R.drawable.frame_37));
            items.add(new BitmapHolder(R.drawable.frame_38));
            // Each tap builds a new list and a new adapter, replacing frameAdapter.
            Edit_Square_Activity.this.frameAdapter = Edit_Square_Activity.this.new FrameAdapter(items);
            Edit_Square_Activity.this.recyclerView.setLayoutManager(new LinearLayoutManager(Edit_Square_Activity.this,RecyclerView.HORIZONTAL,false));
            Edit_Square_Activity.this.recyclerView.setAdapter(Edit_Square_Activity.this.frameAdapter);
        }
    }
    // Adapter for frame thumbnails. getItemCount() returns the item count, onBindViewHolder() binds
    // one row and onCreateViewHolder() inflates the shared stickerstyle layout.
    public class FrameAdapter extends RecyclerView.Adapter {
        /**
         * Held as passed, not copied, so getItemCount follows any later change to the list.
         */
        public List<BitmapHolder> items;
        /**
         * Same object as Edit_Square_Activity.this.
         */
        public Edit_Square_Activity activity = Edit_Square_Activity.this;
        public FrameAdapter(List<BitmapHolder> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only FrameViewHolder instances.
            Edit_Square_Activity.FrameAdapter.FrameViewHolder viewHolder = (Edit_Square_Activity.FrameAdapter.FrameViewHolder) holder;
            // Side effect: binding any row rewrites the activity's selectedSticker.
            Edit_Square_Activity.this.selectedSticker = this.items.get(position);
            // Glide loads the drawable by resource id into the recycled thumbnail view.
            com.bumptech.glide.Glide.with(Edit_Square_Activity.this).load(Edit_Square_Activity.this.selectedSticker.resId).into(viewHolder.imageView);
            // A new SquareSelectListener per bind carries this adapter and the bound position.
            viewHolder.imageView.setOnClickListener(new SquareSelectListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches each row itself.
            return new Edit_Square_Activity.FrameAdapter.FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerstyle, parent, false));
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public FrameViewHolder(View view) {
                super(view);
                // Both adapters look up the same myimgSticker view in the shared stickerstyle
                // layout.
                this.imageView = (ImageView) view.findViewById(R.id.myimgSticker);
            }
        }
    }
    // Same structure as FrameAdapter, but taps go to EditSquareItemClickListener; it backs both
    // the sticker list and the text-style list.
    public class StickerAdapter extends RecyclerView.Adapter {
        public List<BitmapHolder> items;
        public Edit_Square_Activity activity = Edit_Square_Activity.this;
        public StickerAdapter(List<BitmapHolder> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only StickerViewHolder instances.
            Edit_Square_Activity.StickerAdapter.StickerViewHolder viewHolder = (Edit_Square_Activity.StickerAdapter.StickerViewHolder) holder;
            // Binding any row rewrites the activity's selectedSticker, as in FrameAdapter.
            Edit_Square_Activity.this.selectedSticker = this.items.get(position);
            com.bumptech.glide.Glide.with(Edit_Square_Activity.this).load(Edit_Square_Activity.this.selectedSticker.resId).into(viewHolder.imageView);
            // A new EditSquareItemClickListener per bind carries this adapter and the bound
            // position.
            viewHolder.imageView.setOnClickListener(new EditSquareItemClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Edit_Square_Activity.StickerAdapter.StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerstyle, parent, false));
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public StickerViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.myimgSticker);
            }
        }
    }
    // Shows sticker_1 to sticker_19 on a white strip, so each resource number is position plus 1.
    public class StickerButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Edit_Square_Activity.this.hideBorders();

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
            ArrayList items = new ArrayList();
            items.add(new BitmapHolder(R.drawable.sticker_1));
            items.add(new BitmapHolder(R.drawable.sticker_2));
            items.add(new BitmapHolder(R.drawable.sticker_3));
            items.add(new BitmapHolder(R.drawable.sticker_4));
            items.add(new BitmapHolder(R.drawable.sticker_5));
            items.add(new BitmapHolder(R.drawable.sticker_6));
            items.add(new BitmapHolder(R.drawable.sticker_7));
            items.add(new BitmapHolder(R.drawable.sticker_8));
            items.add(new BitmapHolder(R.drawable.sticker_9));
            items.add(new BitmapHolder(R.drawable.sticker_10));
            items.add(new BitmapHolder(R.drawable.sticker_11));
            items.add(new BitmapHolder(R.drawable.sticker_12));
            items.add(new BitmapHolder(R.drawable.sticker_13));
            items.add(new BitmapHolder(R.drawable.sticker_14));
            items.add(new BitmapHolder(R.drawable.sticker_15));
            items.add(new BitmapHolder(R.drawable.sticker_16));
            items.add(new BitmapHolder(R.drawable.sticker_17));
            items.add(new BitmapHolder(R.drawable.sticker_18));
            items.add(new BitmapHolder(R.drawable.sticker_19));
            // A new adapter per tap; stickerAdapter now points at the sticker list rather than any
            // earlier text-style list.
            Edit_Square_Activity.this.stickerAdapter = Edit_Square_Activity.this.new StickerAdapter(items);
            recyclerView.setLayoutManager(new LinearLayoutManager(Edit_Square_Activity.this,RecyclerView.HORIZONTAL,false));
            recyclerView.setAdapter(Edit_Square_Activity.this.stickerAdapter);
        }

    }
    // Shows 21 filter thumbnails with labels, Original first, in a new FilterAdapter that gets
    // this activity as context; filterAdapter is replaced while filterItems stays empty.
    public class FilterButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Edit_Square_Activity.this.hideBorders();
            Edit_Square_Activity.this.recyclerView.setVisibility(View.VISIBLE);
            Edit_Square_Activity.this.recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
            ArrayList<FilterItem> items = new ArrayList<>();
            items.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));
            items.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
            items.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
            items.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
            items.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
            items.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
            items.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
            items.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
            items.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
            items.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
            items.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
            items.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
            items.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
            items.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
            items.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
            items.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
            items.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
            items.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
            items.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
            items.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
            items.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));
            Edit_Square_Activity.this.filterAdapter = new FilterAdapter(Edit_Square_Activity.this,items);
            Edit_Square_Activity.this.recyclerView.setLayoutManager(new LinearLayoutManager(Edit_Square_Activity.this,RecyclerView.HORIZONTAL,false));
            Edit_Square_Activity.this.recyclerView.setAdapter(Edit_Square_Activity.this.filterAdapter);
        }
    }
    @Override
    public void onBackPressed() {
        // Runs the inherited back handling, then finishes this screen.
        super.onBackPressed();
        this.finish();
    }
    // Called from touched sticker views: every border is cleared, and selectedView is updated only
    // when the touched view differs by reference from the previous one. No border is turned back
    // on here.
    @Override
    public void onTouchDown(View view) {

        hideBorders();


        if(view!=selectedView) // we just selected another
        {
            hideBorders();

            selectedView = view;


            if(selectedView instanceof ComponentView)
            {


            }
        }


        if(selectedView instanceof ComponentView)
        {



        }


    }
    // A touch release changes neither selection nor borders.
    @Override
    public void onTouchUp(View view) {

    }
    // Turns the border off on each TextStickerView and ComponentView child of stickerLayer; other
    // child types are skipped. The frame, filter, sticker, text-style and text buttons, the
    // background touch, text results and the save button call it first, so the saved capture is
    // taken with borders off.
    public void hideBorders()
    {
        // The child count is read once; the loop only changes border visibility, never the
        // children, so the count stays valid.
        int n = stickerLayer.getChildCount();
        for (int i = 0; i < n; i++) {

            View v = stickerLayer.getChildAt(i);

            if(v instanceof TextStickerView)
            {
                TextStickerView textView = (TextStickerView) v;
                textView.setBorderVisibility(false);
            }

            if(v instanceof ComponentView)
            {
                final ComponentView view = (ComponentView) v;
                view.setBorderVisibility(false);
            }

        }

    }
}
