/*
 * Robolectric tests of the start screen and what it leads to: the frame list, the storage
 * permission request, the saved-pictures grid and viewer, and the exit and rate dialog shown on
 * back. start() clears AppPrefs.instance before each build, so the activity gets a fresh AppPrefs
 * instead of one cached by an earlier activity.
 */
package com.valrelin.melmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.melmelio.ui.AppConstants;
import app.melmelio.ui.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private Main_Activity start() {
        AppPrefs.instance = null;
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // Layout has to run so that the RecyclerView creates the item views the tests read with
        // getChildAt.
        Screens.layOut(activity);
        return activity;
    }

    @Test
    public void startShowsTheFrameList() {
        RecyclerView frames = start().findViewById(R.id.frame_list);

        // One adapter item is expected for each entry in AppConstants.frameResIds.
        assertEquals(AppConstants.frameResIds.length, frames.getAdapter().getItemCount());
        assertNotNull(((ImageView) frames.getChildAt(0)).getDrawable());
    }

    @Test
    public void tappingTheThirdFrameOpensTheEditorWithThatFrame() {
        Main_Activity activity = start();
        RecyclerView frames = activity.findViewById(R.id.frame_list);

        // Child index 2 is the third item, so the editor it opens has to show frame_3.
        Screens.click(frames.getChildAt(2));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Edit_Square_Activity.class.getName(), next.getComponent().getClassName());
        Edit_Square_Activity editor = Screens.editor(next);
        Screens.assertShows(R.drawable.frame_3, editor.frameImage);
    }

    @Test
    public void startWithoutStoragePermissionAsksForIt() {
        Main_Activity activity = start();
        // With no permission and no rationale wanted, start asks for read storage straight away.
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With the rationale flag set, start shows an explanation dialog instead of asking, and
        // only its positive button sends the request, with code 101.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE", true);
        activity = start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Screens.click(activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void creationsGridListsTheSavedPicturesAndOpensOne() throws Exception {
        // The grid is first opened before the folder exists and has to show no cells.
        File folder = new File(Environment.getExternalStorageDirectory(), "Melmelio");
        assertEquals(0, ((GridView) Robolectric.setupActivity(My_Creation_Grid_Activity.class)
                .findViewById(R.id.creation_grid)).getAdapter().getCount());
        folder.mkdirs();
        // Two 40 x 40 JPEGs, so the grid should list two files and the viewer's bitmap width can
        // be checked against 40.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Main_Activity main = start();
        Screens.click(main.findViewById(R.id.btn_creations));
        My_Creation_Grid_Activity grid = Robolectric.buildActivity(My_Creation_Grid_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.layOut(grid);
        GridView cells = grid.findViewById(R.id.creation_grid);
        assertEquals(2, cells.getAdapter().getCount());

        // The test expects cell 1 to be b.jpg, which needs the grid to list a.jpg first.
        Screens.click(cells.getChildAt(1));

        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(new File(folder, "b.jpg").getPath(), open.getStringExtra("ImagePath"));
        View_Share_Images_Activity viewer = Robolectric.buildActivity(View_Share_Images_Activity.class, open).setup().get();
        assertEquals(40, Screens.bitmapOf((ImageView) viewer.findViewById(R.id.share_image)).getWidth());
        // Drops cached FileProvider roots so the share URI is built for this test's storage
        // directory.
        Screens.forgetFileProviderRoots();
        Screens.click(viewer.findViewById(R.id.btn_share));
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Decoding the shared stream proves that the content URI opens the same 40 px file.
        assertEquals(40, BitmapFactory.decodeStream(viewer.getContentResolver().openInputStream(stream)).getWidth());
    }

    @Test
    public void backAsksBeforeLeavingAndExitFinishes() {
        Main_Activity activity = start();

        activity.onBackPressed();
        assertTrue(activity.dialog.isShowing());
        // The positive button exits: the activity finishes and ACTION_CLOSE has to be the first
        // broadcast sent.
        Screens.click(activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        assertTrue(activity.isFinishing());
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void rateStoresTheChoiceOpensTheStoreAndIsNotOfferedAgain() {
        Main_Activity activity = start();
        activity.onBackPressed();

        // The neutral button is the rate choice.
        Screens.click(activity.dialog.getButton(AlertDialog.BUTTON_NEUTRAL));

        // The default of true makes this fail if the key was never written, so the choice must
        // have been stored as false.
        assertFalse(AppPrefs.instance.prefs.getBoolean("pref_app_rate", true));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        activity.onBackPressed();
        // Once the choice is stored, the neutral button is hidden in the dialog the next back
        // brings up.
        assertEquals(View.GONE, activity.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    }
}
