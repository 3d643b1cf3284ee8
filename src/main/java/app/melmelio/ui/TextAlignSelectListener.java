/*
 * List click handler that reads the tapped item as an int and passes it to
 * Text_Activity.applyColor with target 1.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

public class TextAlignSelectListener implements android.widget.AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final android.widget.ListAdapter adapter;

    public TextAlignSelectListener(Text_Activity activity, android.widget.ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
        // The cast unboxes an Integer item; an item of any other type throws ClassCastException.
        activity.applyColor((int)adapter.getItem(position), 1);
    }
}
