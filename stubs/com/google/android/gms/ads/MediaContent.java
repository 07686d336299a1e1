/*
 * Stand-in for Google Mobile Ads (play-services-ads): the served 19.0.1 predates this API and the
 * newer versions are served without their API classes. No ads are served in this build: every
 * load fails at once with LoadAdError.NO_FILL, so the app's ad flows go on without an ad.
 */
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    float getAspectRatio();

    android.graphics.drawable.Drawable getMainImage();
}
