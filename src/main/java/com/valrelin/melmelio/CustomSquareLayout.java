/*
 * A RelativeLayout that measures as a square.
 */
package com.valrelin.melmelio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout kept square: its height is its width.
 */
public class CustomSquareLayout extends RelativeLayout {

    public CustomSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the measured height follow the width;
        // for example, 1080px wide gives 1080px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
