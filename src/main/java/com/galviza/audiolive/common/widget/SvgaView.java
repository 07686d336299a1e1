/*
 * An SVGAImageView that loads its content from a URL. Addresses that pass the .svga check are
 * fetched as a file through Glide and handed to the shared i_2 parser, whose result reaches
 * SvgaParseCallback through SvgaLoadListener. Any other URL goes to ImageLoader. The constructor
 * binds that shared parser to the application context. Flags record whether b was set at detach
 * time and whether e should be called again on reattach.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;

import app.storage.ImageLoader;


import app.util5.StringValue;

import vg.i_2;
import vg.n_2;

import kotlin.jvm.functions.Function1;

public class SvgaView extends SVGAImageView {
    public final i_2 parser;
    public String currentUrl;
    public boolean stopByDetached;
    public boolean autoStartOnAttach;
    public boolean onLoadedPlay;

    public final boolean getOnLoadedPlay() {
        return this.onLoadedPlay;
    }

    public final void setOnLoadedPlay(boolean onLoadedPlay) {
        this.onLoadedPlay = onLoadedPlay;
    }

    public final boolean getStopByDetached() {
        return this.stopByDetached;
    }

    public final void setStopByDetached(boolean stopByDetached) {
        this.stopByDetached = stopByDetached;
    }

    public final boolean getAutoStartOnAttach() {
        return this.autoStartOnAttach;
    }

    public final void setAutoStartOnAttach(boolean autoStartOnAttach) {
        this.autoStartOnAttach = autoStartOnAttach;
    }

    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    public final void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public final i_2 getParser() {
        return this.parser;
    }

    public SvgaView(Context context, AttributeSet attrs) throws MalformedURLException {
        super(context, attrs, 0);
        // i_2.d is a static field, so every SvgaView holds the same parser. Each construction sets
        // that parser's a_5 to the application context, which outlives any single view.
        i_2 loader = i_2.d;
        Context applicationContext = context.getApplicationContext();

        loader.a_5 = applicationContext.getApplicationContext();
        com.opensource.svgaplayer.a_2.g(loader.a_5);
        this.parser = loader;
    }

    // Default-argument entry point: always loads without a callback.
    public static void loadUrlDefault(SvgaView view, String url, Function1 callback, int mask, Object marker) {
        view.loadUrl(url, null);
    }

    public final void loadUrl(String url) {
        loadUrl(url, null);
    }

    public final void loadUrl(String url, Function1<? super n_2, ?> callback) {
        // The URL is recorded before any loading, so currentUrl names the latest request even
        // while an earlier download is still running.
        this.currentUrl = url;
        // A null URL calls d and reports null to the callback at once, without starting any
        // request.
        if (url == null) {
            this.d();
            if (callback != null) {
                callback.invoke(null);
            }

        } else {
            // This check against .svga picks the Glide file path. Anything else is handed to
            // ImageLoader, and on that path the callback is never invoked.
            if (url.endsWith(".svga")) {
                // asFile delivers the download as a File. preload runs the request with no target,
                // so SvgaLoadListener is the only consumer of the result or the failure.
                com.bumptech.glide.RequestBuilder<java.io.File> request = Glide.with(this.getContext()).asFile().load(new StringValue(url));
                request.listener(new SvgaLoadListener(callback, this)).preload();
            } else {
                ImageLoader.loadImage(this, url, 0, 0);
            }

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // e runs on reattach only when both flags hold: stopByDetached, set during detach, and
        // autoStartOnAttach, chosen by the caller.
        if (this.stopByDetached && this.autoStartOnAttach) {
            this.e();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // b is read before super.onDetachedFromWindow, so its value from before detaching decides
        // whether stopByDetached is set.
        if (this.b) {
            this.stopByDetached = true;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Skips drawing when the canvas hash matches the ignored value.
        if ((canvas != null ? canvas.hashCode() : 0) != ignoredCanvasHash) {
            super.onDraw(canvas);
        }

    }

    /**
     * This value is static and shared by every instance. It starts at 0, the same value onDraw
     * uses for a null canvas, so a null canvas is skipped until this is changed.
     */
    public static int ignoredCanvasHash;

}
