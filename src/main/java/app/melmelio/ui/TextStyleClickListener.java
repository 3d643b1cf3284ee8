/*
 * Click handler that opens a color picker starting from Text_Activity's secondaryColor.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextStyleClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextStyleClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts from secondaryColor and passes the chosen color to applyColor with target 2;
        // onCancel does nothing.
        new AmbilWarnaDialog(activity, activity.secondaryColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // The picker starts from secondaryColor, but no line here writes that field; only
                // applyColor receives the chosen value.
                activity.applyColor(color, 2);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }
}
