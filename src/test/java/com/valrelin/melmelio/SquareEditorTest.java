/*
 * Robolectric tests of the square editor Edit_Square_Activity: picking a photo through the gallery
 * and UCrop, the gallery's permission path, the frame, sticker, text style and filter lists, and
 * saving. Each test starts with read storage granted and external storage mounted, and the
 * permission and failed-save tests change those themselves. editorWithPhoto drives the whole pick,
 * crop and reopen flow, and most tests begin from the editor it returns.
 */
package com.valrelin.melmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import app.melmelio.ui.component.ComponentView;
import app.melmelio.ui.model.BitmapHolder;
import app.melmelio.ui.util.EditorUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareEditorTest {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Picks a 640 x 480 photo through the gallery button and the crop stand-in, and opens the editor that shows it. */
    static Edit_Square_Activity editorWithPhoto() throws Exception {
        // This first editor has no intent and only starts the pick and the crop; the photo is
        // shown by a second editor built from the intent it starts afterwards.
        Edit_Square_Activity editor = Screens.editor(null);
        File photo = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 640 x 480 landscape photo saved as PNG in the cache directory; receiveResult hands
            // its file URI back as the gallery's answer.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.click(editor.galleryButton);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answering the pick with RESULT_OK makes the editor start UCrop with REQUEST_CROP.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // UCropActivity is only created, not resumed; its result code and intent are read from the
        // shadow and fed back to the editor as the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(Edit_Square_Activity.class.getName(), shown.getComponent().getClassName());
        // The editor reopens itself with the cropped photo, and that second instance is the one
        // the tests inspect.
        return Screens.editor(shown);
    }

    @Test
    public void pickedPhotoIsCroppedScaledToTheScreenAndShown() throws Exception {
        Edit_Square_Activity editor = editorWithPhoto();

        // Landscape, so the width is brought down to the 320 px screen.
        assertEquals(320, BitmapHolder.placeholderBitmap.getWidth());
        // The height keeps the 4:3 ratio: 480 × 320 / 640 = 240.
        assertEquals(240, BitmapHolder.placeholderBitmap.getHeight());
        assertTrue(Screens.bitmapOf(editor.previewImage).sameAs(BitmapHolder.placeholderBitmap));
    }

    @Test
    public void galleryWithoutPermissionExplainsOrAsks() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ);
        // A fresh editor after the denial asks for read storage directly when gallery is clicked.
        Edit_Square_Activity editor = Screens.editor(null);
        Screens.click(editor.galleryButton);
        assertEquals(READ, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);

        // With a rationale wanted, the click shows the editor's dialog instead, and only its
        // positive button requests the permission with code 101.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        editor = Screens.editor(null);
        Screens.click(editor.galleryButton);
        assertTrue(editor.dialog.isShowing());
        assertNull(shadowOf(editor).getLastRequestedPermission());
        Screens.click(editor.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(101, shadowOf(editor).getLastRequestedPermission().requestCode);
    }

    /**
     * Opens the list behind a toolbar button and lays it out so the RecyclerView binds the item,
     * then taps it. findViewByPosition returns null for an item that is not laid out, so the
     * position has to fall on screen.
     */
    private static View tapListItem(Edit_Square_Activity editor, View button, int position) {
        Screens.click(button);
        Screens.layOut(editor);
        RecyclerView list = editor.recyclerView;
        View item = list.getLayoutManager().findViewByPosition(position);
        Screens.click(item);
        return item;
    }

    @Test
    public void tappedFrameReplacesTheFrame() throws Exception {
        Edit_Square_Activity editor = editorWithPhoto();

        // Position 1 in the background list has to be frame_2.
        tapListItem(editor, editor.backgroundButton, 1);

        Screens.assertShows(R.drawable.frame_2, editor.frameImage);
    }

    @Test
    public void tappedStickerAndTextStyleAreAddedInTheMiddleOfThePhoto() throws Exception {
        Edit_Square_Activity editor = editorWithPhoto();

        // Sticker position 4 and text style position 2 have to give sticker_5 and text_00003,
        // added to stickerLayer in tap order.
        tapListItem(editor, editor.stickerButton, 4);
        tapListItem(editor, editor.textStyleButton, 2);

        assertEquals(2, editor.stickerLayer.getChildCount());
        int[] shown = {R.drawable.sticker_5, R.drawable.text_00003};
        for (int i = 0; i < 2; i++) {
            ComponentView sticker = (ComponentView) editor.stickerLayer.getChildAt(i);
            // Each view's centre, X plus half its layout width and Y plus half its layout height,
            // has to equal photoLayout's centre exactly.
            assertEquals(editor.photoLayout.getWidth() / 2f, sticker.getX() + sticker.getLayoutParams().width / 2f, 0f);
            assertEquals(editor.photoLayout.getHeight() / 2f, sticker.getY() + sticker.getLayoutParams().height / 2f, 0f);
            Screens.assertShows(shown[i], sticker);
        }
    }

    /** The editor, but recording the filter picks: GPUImage's rendering needs OpenGL, which Robolectric lacks. */
    public static class FilterRecordingEditor extends Edit_Square_Activity {
        /**
         * Stays -1 until a filter tap arrives, so a tap at position 0 can be told apart from no
         * call.
         */
        int picked = -1;

        @Override
        public void onFilterSelected(int position) {
            picked = position;
        }
    }

    @Test
    public void filterTapHandsItsPositionOnAndEachPositionHasItsOwnFilter() {
        // This editor is built and thrown away only to set the device's OpenGL ES 2 configuration,
        // because FilterRecordingEditor is built directly rather than through Screens.editor.
        Screens.editor(null);
        FilterRecordingEditor editor = Robolectric.buildActivity(FilterRecordingEditor.class).setup().get();

        tapListItem(editor, editor.effectButton, 3);

        assertEquals(3, editor.picked);
        Set<Class<?>> filters = new HashSet<>();
        for (int i = 0; i < editor.filterAdapter.getItemCount(); i++) {
            // Turns every adapter position into a filter and collects the distinct filter classes.
            filters.add(EditorUtils.createFilter(editor, i).getClass());
        }
        // Counts distinct classes, not positions, so two positions sharing a filter class would
        // lower the total.
        assertEquals(21, filters.size());
        assertEquals(jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter.class, EditorUtils.createFilter(editor, 0).getClass());
    }

    @Test
    public void saveWritesALargeJpegAndOpensTheSavedPicture() throws Exception {
        Edit_Square_Activity editor = editorWithPhoto();

        Screens.click(editor.saveButton);

        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(Save_Photo_Activity.class.getName(), saved.getComponent().getClassName());
        // The saved path travels as the ImagePath extra.
        File file = new File(saved.getStringExtra("ImagePath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Melmelio"), file.getParentFile());
        // inJustDecodeBounds reads the size and type without allocating the image, which is enough
        // to check for a JPEG at least 1000 px wide.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertTrue(bounds.outWidth >= 1000);
    }

    @Test
    public void saveWithoutStorageOrWithAnUnwritableFolderSaysSoAndGoesNowhere() throws Exception {
        Edit_Square_Activity editor = editorWithPhoto();
        // Clears the activities editorWithPhoto started, so the null checks below see only what
        // the save caused.
        shadowOf(editor).clearNextStartedActivities();
        // With storage unmounted, save has to show the failure toast and start nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Screens.click(editor.saveButton);
        assertEquals(editor.getString(R.string.toast_save_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file placed where the save folder goes leaves no usable folder; save then has to
        // start nothing and send no broadcast.
        new File(Environment.getExternalStorageDirectory(), "Melmelio").createNewFile();
        Screens.click(editor.saveButton);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
