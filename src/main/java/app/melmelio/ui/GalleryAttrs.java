package app.melmelio.ui;

/**
 * Attribute array holding the gallery item background attribute.
 */
public final class GalleryAttrs {

  /**
   * There is a single entry, so index 0 is galleryItemBackground.
   */
  public static final int[] galleryItemBackgroundAttr = {
    android.R.attr.galleryItemBackground
  };
}
