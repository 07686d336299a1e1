/*
 * An image of a Tornetra native ad as Google Mobile Ads' native ad mapper takes it.
 */
package com.tornetra.admob.ad;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public class TornetraNativeMappedImage extends NativeAd.Image {
    private final Drawable drawable;
    private final Uri uri;

    public TornetraNativeMappedImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public double getScale() {
        return 1;
    }
}
