/*
 * Stand-in for uCrop (com.yalantis.ucrop), which no registry serves at a version built on androidx
 * (the served 2.2.0 uses the old support library and has no UCropFragment): the host of
 * a UCropFragment, told when saving starts and ends.
 */
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
