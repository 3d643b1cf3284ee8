/*
 * TextWatcher that shows Text_Activity's hint view only while the edited text is empty.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Text_Activity;

public class TextPlaceholderWatcher implements android.text.TextWatcher {
    public final Text_Activity activity;

    public TextPlaceholderWatcher(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on every change, so deleting the last character brings the hint back, and
        // typing one character hides it with GONE, which frees its layout space.
        if (s.length() == 0) {
            activity.hintText.setVisibility(View.VISIBLE);
        } else {
            activity.hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
    }
}
