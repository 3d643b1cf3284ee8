/*
 * Shows a color picker that starts from the Text_Activity's current backgroundColor, and when a
 * color is confirmed, makes it the plain background behind the text.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public ColorPickerClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts from the current backgroundColor; the chosen color arrives in onOk, and onCancel
        // does nothing.
        new AmbilWarnaDialog(activity, activity.backgroundColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Writes the same "0" name and color steps as TextColorSelectListener. The image
                // bitmap is cleared before the background color is set, because an ImageView draws
                // its bitmap over its background and would otherwise cover the new color.
                activity.backgroundName = "0";
                activity.backgroundColor = color;
                activity.backgroundImage.setImageBitmap(null);
                activity.backgroundImage.setBackgroundColor(activity.backgroundColor);
                activity.backgroundImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }
}
