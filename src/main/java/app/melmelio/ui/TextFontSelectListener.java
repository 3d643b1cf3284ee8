/*
 * List click handler that applies the tapped font from fonts.paths to Text_Activity's edit text.
 */
package app.melmelio.ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;

import com.valrelin.melmelio.Text_Activity;

import app.melmelio.ui.font.FontList;

public class TextFontSelectListener implements android.widget.AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final   FontList fonts;

    public TextFontSelectListener(Text_Activity activity, FontList fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
        // The list position indexes fonts.paths directly, so the list must be in the same order as
        // the array.
        activity.fontPath = fonts.paths[i];
        // The text is saved before the typeface changes and set back afterwards, then the view is
        // invalidated to redraw. createFromAsset throws if the asset path is missing.
        Editable currentText = activity.editText.getText();
        activity.editText.setTypeface(Typeface.createFromAsset(activity.getAssets(),activity.fontPath));
        activity.editText.setText(currentText);
        activity.editText.invalidate();
    }
}
