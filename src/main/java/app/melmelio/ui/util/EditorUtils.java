package app.melmelio.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.*;

/**
 * The editor's helpers: the screen width, the filters and the photo decoding.
 */
public class EditorUtils {

    /**
     * The screen width in pixels, 0 until the editor looks it up.
     */
    public static int screenWidth;

    /**
     * The filter at this position of the editor's filter list, "Original" (0) being the plain one.
     */
    public static GPUImageFilter createFilter(Context context, int position) {
        switch (position) {
            case 1: return new GPUImageHueFilter(30f);
            case 2: return new GPUImageSepiaToneFilter(0.5f);
            case 3: return new GPUImageRGBFilter(1.1f, 1.0f, 0.85f);
            case 4: return new GPUImageGrayscaleFilter();
            case 5: return new GPUImageVignetteFilter();
            case 6: return new GPUImageWhiteBalanceFilter(4000f, 0f);
            case 7: return new GPUImageSaturationFilter(1.5f);
            case 8: return new GPUImageContrastFilter(1.3f);
            case 9: return new GPUImageBrightnessFilter(0.1f);
            case 10: return new GPUImageExposureFilter(-0.3f);
            case 11: return new GPUImageHighlightShadowFilter(0.3f, 0.8f);
            case 12: return new GPUImageGammaFilter(1.6f);
            case 13: return new GPUImagePosterizeFilter(8);
            case 14: return new GPUImageMonochromeFilter();
            case 15: return new GPUImageFilterGroup(java.util.Arrays.asList(new GPUImageGrayscaleFilter(), new GPUImageContrastFilter(1.5f)));
            case 16: return new GPUImageHazeFilter();
            case 17: return new GPUImageFalseColorFilter();
            case 18: return new GPUImageGaussianBlurFilter(1.5f);
            case 19: return new GPUImageVibranceFilter(0.8f);
            case 20: return new GPUImageLevelsFilter();
            default: return new GPUImageFilter();
        }
    }

    /**
     * The picture at the Uri, decoded at width by height.
     */
    public static Bitmap decodeScaledBitmap(Context context, Uri uri, int width, int height) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream), width, height, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
