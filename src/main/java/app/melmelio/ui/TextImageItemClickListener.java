/*
 * List click handler that shows a drawable named "btxt" plus the tapped position as the text
 * background.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

public class TextImageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final    Text_Activity activity;

    public TextImageItemClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
        activity.backgroundImage.setVisibility(View.VISIBLE);
        // Example: position 3 gives "btxt3". getIdentifier returns 0 when no drawable has that
        // name.
        String filename = "btxt" + String.valueOf(i);
        int id = activity.getResources().getIdentifier(filename, "drawable", activity.getPackageName());
        activity.backgroundName = filename;
        // A color of 0 alongside a name marks an image background, unlike the "0" name that the
        // color pickers write.
        activity.backgroundColor = 0;
        // The bitmap is decoded at the edit text's current width and height.
        activity.backgroundImage.setImageBitmap(activity.decodeBitmap(activity, id,
                activity.editText.getWidth(),activity.editText.getHeight()));
    }
}
