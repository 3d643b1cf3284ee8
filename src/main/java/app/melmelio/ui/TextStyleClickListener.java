package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

import h.a.g_2;

public class TextStyleClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextStyleClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts from secondaryColor and passes the chosen color to applyColor with target 2; b
        // does nothing.
        new g_2(activity, activity.secondaryColor, new g_2.a_2() {
            @Override
            public void a(g_2 dialog, int color) {
                activity.applyColor(color, 2);
            }

            @Override
            public void b(g_2 dialog) {
            }
        }).a.show();
    }
}
