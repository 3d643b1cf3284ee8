package app.melmelio.ui;

import android.graphics.Bitmap;

import com.valrelin.melmelio.R;

/**
 * Values the screens hand to each other through static fields.
 */
public class AppConstants {

    /**
     * The frames, in the order of Edit_Square_Activity's frame list.
     */
    public static final int[] frameResIds = {
            R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5,
            R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10,
            R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14, R.drawable.frame_15,
            R.drawable.frame_16, R.drawable.frame_17, R.drawable.frame_18, R.drawable.frame_19, R.drawable.frame_20,
            R.drawable.frame_21, R.drawable.frame_22, R.drawable.frame_23, R.drawable.frame_24, R.drawable.frame_25,
            R.drawable.frame_26, R.drawable.frame_27, R.drawable.frame_34, R.drawable.frame_35, R.drawable.frame_36,
            R.drawable.frame_37, R.drawable.frame_38};

    /**
     * Index into frameResIds of the frame picked on the main screen.
     */
    public static int selectedPosition;

    /**
     * The last saved square picture.
     */
    public static Bitmap sharedBitmap;

    /**
     * Path of the last picture saved with captions.
     */
    public static String savedPath;
}
