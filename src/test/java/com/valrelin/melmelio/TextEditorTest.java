/*
 * Tests the text sticker round trip. The square editor's text button asks for Text_Activity with a
 * result, and the test builds that screen from the recorded intent. It then picks entries in the
 * screen's grids and colour dialog and presses done. The returned extras go back to the editor,
 * and the test checks the sticker that the editor adds. openTextScreen fills the editor and
 * request fields that later steps read, so each test calls it first.
 */
package com.valrelin.melmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.melmelio.ui.font.FontList;
import app.melmelio.ui.sticker.TextStickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest {
    private Edit_Square_Activity editor;
    /**
     * Robolectric matches a handed-back result to its request code by this same intent.
     */
    private ShadowActivity.IntentForResult request;

    private Text_Activity openTextScreen() {
        editor = Screens.editor(null);
        Screens.click(editor.textButton);
        request = shadowOf(editor).getNextStartedActivityForResult();
        // The editor must request the text screen with request code 9082.
        assertEquals(9082, request.requestCode);
        // Robolectric records the started activity but does not launch it. Building it from the
        // recorded intent gives it the editor's extras.
        Text_Activity text = Robolectric.buildActivity(Text_Activity.class, request.intent).setup().get();
        // pick uses getChildAt, which returns null for grid cells that have not been laid out.
        Screens.layOut(text);
        return text;
    }

    private static void pick(Activity activity, int listId, int position) {
        GridView list = activity.findViewById(listId);
        // This calls the grid's item-click listener directly, with the position also used as the
        // item id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static Bundle done(Text_Activity text) {
        Screens.click(text.findViewById(R.id.btn_done));
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        return shadowOf(text).getResultIntent().getExtras();
    }

    @Test
    public void chosenTextFontAndColoursComeBackAsATextSticker() {
        Text_Activity text = openTextScreen();
        assertEquals(View.VISIBLE, text.hintText.getVisibility());
        text.editText.setText("Hello");
        // The hint shows only while the text is empty.
        assertEquals(View.GONE, text.hintText.getVisibility());
        pick(text, R.id.font_list, 1);
        pick(text, R.id.text_colors, 2);
        assertEquals(Color.RED, text.primaryColor);
        Screens.click(text.findViewById(R.id.btn_text_color));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The top-left corner of the saturation and value square is white.
        picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri)
                .dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Accepting the dialog makes the touched white the text colour, replacing the red from the
        // list, so tColor is WHITE.
        Screens.click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        pick(text, R.id.shadow_colors, 7);
        pick(text, R.id.bg_images, 2);

        Bundle result = done(text);

        assertEquals("Hello", result.getString("text"));
        // The font comes back as the path at the picked index of a FontList.
        assertEquals(new FontList(text).paths[1], result.getString("fontName"));
        assertEquals(Color.WHITE, result.getInt("tColor"));
        assertEquals(Color.BLUE, result.getInt("shadowColor"));
        assertEquals("btxt2", result.getString("bgDrawable"));
        assertEquals(255, result.getInt("bgAlpha"));
        // The editor then adds the sticker as the first child of stickerLayer.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtras(result));
        TextStickerView sticker = (TextStickerView) editor.stickerLayer.getChildAt(0);
        assertEquals("Hello", sticker.getText().toString());
        assertEquals(Color.WHITE, sticker.getCurrentTextColor());
        assertEquals(Color.BLUE, sticker.getShadowColor());
        assertNotNull(sticker.getBackground());
    }

    @Test
    public void backgroundColourClearsTheBackgroundPicture() {
        Text_Activity text = openTextScreen();
        pick(text, R.id.bg_images, 2);
        // Picking a background colour after a picture resets bgDrawable to "0" and returns the
        // colour at the same index of COLORS.
        pick(text, R.id.bg_colors, 3);

        Bundle result = done(text);

        assertEquals("0", result.getString("bgDrawable"));
        assertEquals(Text_Activity.COLORS[3], result.getInt("bgColor"));
    }

    @Test
    public void leavingTheTextScreenAddsNoSticker() {
        openTextScreen();

        // A cancelled result carries null data, and the editor must add nothing.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertEquals(0, editor.stickerLayer.getChildCount());
    }
}
