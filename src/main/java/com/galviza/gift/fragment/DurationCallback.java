/*
 * Turns an SVGA playback result into a duration in milliseconds and passes it to a Long callback;
 * SvgaPlayAction gives it to loadUrl.
 */
package com.galviza.gift.fragment;

import vg.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DurationCallback extends Lambda implements Function1 {
    public final Function1<Long, Unit> callback;

    // Reports the animation length in milliseconds, or 0 when nothing was loaded
    @Override
    public Object invoke(Object o) {
        // The loaded SVGA movie: f its frame count, e its frames per second.
        n_2 progress = (n_2) o;
        if (progress == null) {
            this.callback.invoke(0L);
        } else {
            // The frame count is scaled to milliseconds before the division: 90 frames at 20 fps
            // gives 4500 ms.
            this.callback.invoke(progress.f * 1000L / progress.e);
        }
        return Unit.INSTANCE;
    }

    public DurationCallback(Function1<? super Long, Unit> callback) {
        super(1);
        this.callback = (Function1<Long, Unit>) callback;
    }
}
