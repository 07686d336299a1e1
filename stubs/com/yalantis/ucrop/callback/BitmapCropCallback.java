/*
 * Stand-in for uCrop (com.yalantis.ucrop), which no registry serves at a version built on androidx
 * (the served 2.2.0 uses the old support library and has no UCropFragment): told
 * when a crop is saved, or failed.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
