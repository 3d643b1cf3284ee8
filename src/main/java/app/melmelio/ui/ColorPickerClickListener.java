package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

import h.a.g_2;

public class ColorPickerClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public ColorPickerClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts from the current backgroundColor; the chosen color arrives in a, and b does
        // nothing.
        new g_2(activity, activity.backgroundColor, new g_2.a_2() {
            @Override
            public void a(g_2 dialog, int color) {
                activity.backgroundName = "0";
                activity.backgroundColor = color;
                // Clearing the bitmap lets the new background color show; backgroundName "0"
                // records that no image is chosen.
                activity.backgroundImage.setImageBitmap(null);
                activity.backgroundImage.setBackgroundColor(activity.backgroundColor);
                activity.backgroundImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(g_2 dialog) {
            }
        }).a.show();
    }
}
