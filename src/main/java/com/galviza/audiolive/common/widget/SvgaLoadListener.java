/*
 * A Glide listener that turns a downloaded .svga file into parsed content for one SvgaView. On
 * failure it reports null to the caller's callback. On success it opens the file and passes the
 * stream to the view's parser, together with an SvgaParseCallback bound to the same callback and
 * view.
 */
package com.galviza.audiolive.common.widget;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;


import vg.i_2;
import vg.n_2;

import kotlin.jvm.functions.Function1;

public final class SvgaLoadListener implements RequestListener {
    public final Function1<? super n_2, ?> listener;
    public final SvgaView view;

    public SvgaLoadListener(Function1<? super n_2, ?> listener, SvgaView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        Function1<? super n_2, ?> callback = this.listener;
        if (callback != null) {
            callback.invoke(null);
        }

        // Returning true tells Glide the failure is handled, so Glide does not forward it to a
        // target.
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        try {
            File file = (File)resource;
            i_2 loader = this.view.getParser();

            InputStream stream = new FileInputStream(file);
            SvgaParseCallback parseCallback = new SvgaParseCallback(this.listener, this.view);
            AtomicInteger counter = i_2.c;
            // Every file is parsed under the same fixed key string.
            loader.g(stream, "key", parseCallback, false, null, null);
            // Returning true marks the resource as consumed, since preload leaves no target to
            // receive it.
            return true;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as FileNotFoundException pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * This casts through an unchecked type parameter so a checked Throwable can escape a method
     * that declares none. The RuntimeException return type only lets callers write throw, and that
     * return is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
