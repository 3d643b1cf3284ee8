/*
 * Click handler that opens a color picker starting from Text_Activity's primaryColor.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextShadowClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextShadowClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts from primaryColor and passes the chosen color to applyColor with target 1; onCancel
        // does nothing.
        new AmbilWarnaDialog(activity, activity.primaryColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Only a confirmed color reaches applyColor; closing the dialog leaves
                // primaryColor and the text as they were.
                activity.applyColor(color, 1);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }
}
