/*
 * Handles the SVGA load result for Mp4PreviewFragment. It always hides the progress bar, then
 * either dismisses the dialog at once when no info arrives, or schedules a dismiss after a delay
 * computed from the info.
 */
package com.galviza.mall.fragment;

import android.view.View;
import android.widget.ImageView;

import com.galviza.mall.databinding.FragmentPreviewMp4Binding;

import app.mall.car.DismissRunnable;

import ps.q_2;

import vg.n_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PlaybackProgressHandler extends Lambda implements Function1 {
    public final FragmentPreviewMp4Binding binding;
    public final Mp4PreviewFragment fragment;

    @Override
    public Object invoke(Object value) {
        View progressBar=binding.progressBar;
        n_2 info = (n_2)value;
        progressBar.setVisibility(8);
        if (info == null) {
            // A null result dismisses immediately instead of waiting.
            fragment.dismissAllowingStateLoss();
        } else {
            // Dismiss once the animation has played through.
            long millis = info.f * 1000L / info.e;
            // info.f scaled to milliseconds and divided by info.e gives the duration in milliseconds:
            // 100 * 1000 / 30 gives 3333, so the dismiss fires after 3333 ms.
            ImageView svgaView = binding.svgaView;
            svgaView.postDelayed(new DismissRunnable(fragment,1), millis);
        }

        return q_2.a;
    }
    public PlaybackProgressHandler(FragmentPreviewMp4Binding binding, Mp4PreviewFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
