package com.yalantis.ucrop;

/** Stand-in for the image cropper's UCrop (not served): the request code of a crop. */
public class UCrop {
    public static final int REQUEST_CROP = 69;
}
