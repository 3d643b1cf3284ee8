package app.ui.transformation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

/**
 * Declares only its constructor; all behaviour is inherited.
 */
public class TransformationChildLayout extends CircularRevealFrameLayout {
    public TransformationChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
