package app.melmelio.ui.font;

import android.content.Context;

import java.io.IOException;

/**
 * The asset paths of the fonts the app ships under assets/fonts.
 */
public class FontList {
    public String[] paths;

    public FontList(Context context) {
        try {
            paths = context.getAssets().list("fonts");
        } catch (IOException e) {
            paths = new String[0];
        }
        for (int i = 0; i < paths.length; i++) {
            paths[i] = "fonts/" + paths[i];
        }
    }
}
