/*
 * Receives the outcome of parsing an .svga stream for one SvgaView. On success it reports the item
 * to the caller's callback and sets it on the view. Depending on the view's onLoadedPlay flag, it
 * then calls e or f with the view's d. On error it only reports null.
 */
package com.galviza.audiolive.common.widget;

import com.opensource.svgaplayer.SVGAImageView;


import vg.i_2;
import vg.n_2;

import kotlin.jvm.functions.Function1;

public final class SvgaParseCallback implements i_2.d_2 {
    public final Function1<? super n_2, ?> callback;
    public final SvgaView view;

    public SvgaParseCallback(Function1<? super n_2, ?> callback, SvgaView view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onComplete(n_2 videoItem) {
        Function1<? super n_2, ?> result = this.callback;
        if (result != null) {
            result.invoke(videoItem);
        }

        // The callback runs before setVideoItem, so it sees the item before the view takes it.
        this.view.setVideoItem(videoItem);
        // onLoadedPlay decides the branch, and with the flag false, f is called with the view's
        // own d.
        if (this.view.getOnLoadedPlay()) {
            this.view.e();
        } else {
            SVGAImageView imageView = this.view;
            imageView.f(imageView.d);
        }

    }

    @Override
    public void onError() {
        Function1<? super n_2, ?> result = this.callback;
        if (result != null) {
            result.invoke(null);
        }

    }
}
