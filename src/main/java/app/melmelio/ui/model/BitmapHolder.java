package app.melmelio.ui.model;

import android.content.Context;
import android.graphics.Bitmap;

import app.melmelio.ui.SizeHolder;

/**
 * A drawable id in the editor's lists, and the photo being edited.
 */
public class BitmapHolder extends SizeHolder {

    /**
     * The cropped photo that Edit_Square_Activity shows.
     */
    public static Bitmap placeholderBitmap;

    public BitmapHolder(int resId) {
        super(resId);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
