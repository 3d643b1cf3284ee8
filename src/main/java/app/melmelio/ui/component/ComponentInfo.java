package app.melmelio.ui.component;

/** Position, size, rotation and drawable of an image sticker. */
public class ComponentInfo {
    public int x, y, width, height;
    public float rotation;
    public int resId;
    public String resType;
}
