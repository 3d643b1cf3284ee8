/*
 * Robolectric tests, with native graphics, of the caption screen Add_Text_Activity, which is
 * reached from Save_Photo_Activity's caption button. Each test starts from a 200 x 200 yellow JPEG
 * saved to emulated external storage and also kept in AppConstants.sharedBitmap. From there the
 * tests follow, through the shadow activities, the intents each screen starts. They cover the
 * preview, AddTextActivity's caption editor and its menu, the sticker remove handle, and the save,
 * share, wallpaper and back actions.
 */
package com.valrelin.melmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.melmelio.ui.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptionTest {
    /**
     * The caption screen that openCaptions builds before each test.
     */
    private Add_Text_Activity captions;

    /** A saved square picture, as the editor's save leaves it, opened for captions. */
    @Before
    public void openCaptions() throws Exception {
        // Marks the emulated external storage as mounted before any code under test checks its
        // state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The same bitmap is written to the file and kept in sharedBitmap;
        // captionButtonShowsTheSavedPicture compares the preview with it pixel for pixel.
        AppConstants.sharedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        AppConstants.sharedBitmap.eraseColor(Color.YELLOW);
        File saved = new File(Environment.getExternalStorageDirectory(), "square.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            AppConstants.sharedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Save_Photo_Activity photo = Robolectric.buildActivity(Save_Photo_Activity.class,
                new Intent().putExtra("ImagePath", saved.getPath())).setup().get();
        Screens.click(photo.findViewById(R.id.btn_caption));
        // The caption screen is built from the intent that the caption click started, so it
        // receives whatever extras Save_Photo_Activity put in.
        captions = Robolectric.buildActivity(Add_Text_Activity.class, shadowOf(photo).getNextStartedActivity()).setup().get();
        Screens.layOut(captions);
    }

    /**
     * Each call taps the text button and builds a fresh editor from the intent that tap started;
     * the text is set only after layout.
     */
    private AddTextActivity captionEditor(String text) {
        Screens.click(captions.findViewById(R.id.ivtext));
        AddTextActivity editor = Robolectric.buildActivity(AddTextActivity.class, shadowOf(captions).getNextStartedActivity()).setup().get();
        Screens.layOut(editor);
        editor.editText.setText(text);
        return editor;
    }

    @Test
    public void captionButtonShowsTheSavedPicture() {
        assertTrue(Screens.bitmapOf(captions.previewImage).sameAs(AppConstants.sharedBitmap));
    }

    @Test
    public void captionEditorPutsACroppedCaptionOnThePictureOrRefusesEmptyText() {
        AddTextActivity editor = captionEditor("Hi");
        // Font position 11 and colour position 0; the later centre-pixel check needs the colour at
        // position 0 to render red.
        editor.fontGrid.performItemClick(null, 11, 11);
        editor.colorGrid.performItemClick(null, 0, 0);
        Screens.click(editor.gravityButton);
        assertEquals(1, editor.gravityState);

        Screens.click(editor.doneButton);

        assertTrue(editor.isFinishing());
        // The caption becomes the only child of the caption screen's static stickerLayout.
        assertEquals(1, Add_Text_Activity.stickerLayout.getChildCount());
        View line = editor.findViewById(R.id.txtEnteredText);
        // A finalBitmap narrower than the laid-out text view shows that the capture is cropped to
        // the text rather than taking the view's full width.
        assertTrue(AddTextActivity.finalBitmap.getWidth() < line.getWidth());
        // OR-ing in 0xFF000000 forces full alpha, so an anti-aliased, partly transparent red at
        // the centre still compares equal to opaque red.
        assertEquals(Color.RED, AddTextActivity.finalBitmap.getPixel(AddTextActivity.finalBitmap.getWidth() / 2, AddTextActivity.finalBitmap.getHeight() / 2) | 0xFF000000, 0);

        // Empty text has to show the toast and keep the editor open, leaving the child count at 1.
        AddTextActivity empty = captionEditor("");
        Screens.click(empty.doneButton);
        assertEquals("text empty", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        assertEquals(1, Add_Text_Activity.stickerLayout.getChildCount());
    }

    @Test
    public void captionThatNeedsMoreLinesIsCapturedWhole() {
        AddTextActivity editor = captionEditor("A caption long enough to need more than one line");
        TextView line = editor.findViewById(R.id.txtEnteredText);

        Screens.click(editor.doneButton);

        // A height above one line height means every wrapped line was captured.
        assertTrue(AddTextActivity.finalBitmap.getHeight() > line.getLineHeight());
    }

    @Test
    public void removeHandleTakesTheStickerOff() {
        Add_Text_Activity.stickerLayout.addBitmapSticker(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
        Screens.layOut(captions);
        View sticker = Add_Text_Activity.stickerLayout.getChildAt(0);
        // Takes the 100 x 60 sticker to be drawn unscaled and centred, so (left, top) is its
        // top-left corner, where the remove handle is expected.
        float left = (sticker.getWidth() - 100) / 2f, top = (sticker.getHeight() - 60) / 2f;

        // A lone ACTION_DOWN on the handle has to remove the sticker; no up event is sent.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, left, top, 0));

        assertEquals(0, Add_Text_Activity.stickerLayout.getChildCount());
    }

    @Test
    public void saveWritesThePictureAndPreviewsIt() {
        Screens.click(captions.findViewById(R.id.ivsave));

        Intent preview = shadowOf(captions).getNextStartedActivity();
        assertEquals(Save_PreViewActivity.class.getName(), preview.getComponent().getClassName());
        // The parent folder name is checked here, and the file's width has to equal saveLayout's,
        // so the picture must be captured at the layout's size.
        File file = new File(AppConstants.savedPath);
        assertEquals("Rakshabandhan Photo Frame", file.getParentFile().getName());
        int width = BitmapFactory.decodeFile(file.getPath()).getWidth();
        assertEquals(captions.saveLayout.getWidth(), width);
        Save_PreViewActivity shown = Robolectric.buildActivity(Save_PreViewActivity.class, preview).setup().get();
        // Takes the first child of Save_PreViewActivity's content root to be the ImageView that
        // shows the saved picture.
        ImageView picture = (ImageView) ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(width, Screens.bitmapOf(picture).getWidth());
    }

    @Test
    public void shareSendsThePictureThroughAChooser() throws Exception {
        // Clears FileProvider's cached roots so that the URI resolves against this test's storage
        // directory.
        Screens.forgetFileProviderRoots();
        Screens.click(captions.findViewById(R.id.ivshare));

        Intent chooser = shadowOf(captions).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the stream back through the content resolver checks that the URI really opens
        // the saved image.
        Bitmap sent = BitmapFactory.decodeStream(captions.getContentResolver().openInputStream(stream));
        assertEquals(captions.saveLayout.getWidth(), sent.getWidth());
    }

    @Test
    public void wallpaperIsSetToThePicture() {
        Screens.click(captions.findViewById(R.id.ivwallpaper));

        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system wallpaper, so
        // it can be read back here.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(captions)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(captions.saveLayout.getWidth(), wallpaper.getWidth());
    }

    @Test
    public void backReturnsToTheSquareEditor() {
        captions.onBackPressed();

        assertTrue(captions.isFinishing());
        // Back must both finish the caption screen and start the square editor.
        assertEquals(Edit_Square_Activity.class.getName(), shadowOf(captions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void captionEditorMenuSendsItsIntents() {
        AddTextActivity editor = captionEditor("");
        // expected[i] is the action for items[i]: sharing the app sends, while the other two items
        // start ACTION_VIEW.
        String[] expected = {Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_VIEW};
        int[] items = {R.id.share_app, R.id.moreapp, R.id.rate_us};
        for (int i = 0; i < items.length; i++) {
            shadowOf(editor).clickMenuItem(items[i]);
            assertEquals(expected[i], shadowOf(editor).getNextStartedActivity().getAction());
        }
    }
}
