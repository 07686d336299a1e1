/*
 * Inflates the full-screen ad layout into itself and checks that it contains both the Facebook and
 * the Google ad views. It then adds top padding so content starts below the status bar. If either
 * view is missing, inflation ends with an exception.
 */
package com.galviza.ad;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

import java.util.Optional;

public final class FullScreenAdLayout extends AdLayout {

    public FullScreenAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void inflateLayout() {
        inflate(getContext(), R.layout.layout_ad_full_screen, this);

        FullScreenAdLayout view = this;
        int id = R.id.facebook_ad_view;
        // id is reassigned before each lookup, so the exception names whichever view was absent.
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.google_ad_view;
            if (ViewBindings.findChildViewById(view, id) != null) {

                int statusBarHeight = Optional.ofNullable(getContext())
                        .map(ctx -> ctx.getResources().getIdentifier("status_bar_height", "dimen", "android"))
                        .map(identifier -> getContext().getResources().getDimensionPixelSize(identifier))
                        .orElse(0);

                // Top padding is the status bar height plus 48dp in system display metrics. For
                // example, a 72px bar at density 3.0 gives 72 + 144 = 216px.
                int paddingTop = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        48,
                        Resources.getSystem().getDisplayMetrics()
                );
                setPadding(0, statusBarHeight + paddingTop, 0, 0);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }
}
