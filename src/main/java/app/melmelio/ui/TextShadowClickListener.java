package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

import h.a.g_2;

public class TextShadowClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextShadowClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts from primaryColor and passes the chosen color to applyColor with target 1; b does
        // nothing.
        new g_2(activity, activity.primaryColor, new g_2.a_2() {
            @Override
            public void a(g_2 dialog, int color) {
                activity.applyColor(color, 1);
            }

            @Override
            public void b(g_2 dialog) {
            }
        }).a.show();
    }
}
