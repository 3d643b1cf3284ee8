package app.melmelio.ui.sticker;

/** Content, style, position and size of a text sticker. */
public class TextInfo {
    public int x, y, width, height;
    public String text, fontName;
    public int textColor, textAlpha, shadowColor, shadowProgress, bgColor;
    public String bgDrawable;
    public int bgAlpha;
    public float rotation;
}
