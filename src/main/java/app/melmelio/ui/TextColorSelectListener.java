/*
 * List click handler that makes the tapped color the plain background shown behind Text_Activity's
 * text.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

public class TextColorSelectListener implements android.widget.AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final android.widget.ListAdapter adapter;

    public TextColorSelectListener(Text_Activity activity, android.widget.ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
        // The "0" name pairs with a color, while TextImageItemClickListener stores a drawable name
        // and a color of 0. The bitmap is cleared so the background color is not covered.
        activity.backgroundName = "0";
        activity.backgroundColor = (int) adapter.getItem(i);
        activity.backgroundImage.setImageBitmap(null);
        activity.backgroundImage.setBackgroundColor(activity.backgroundColor);
        activity.backgroundImage.setVisibility(View.VISIBLE);
    }
}
