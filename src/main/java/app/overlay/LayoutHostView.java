/*
 * Inflates the given layout resource into this FrameLayout when it is constructed. It keeps the
 * resource id and a match-parent params object, and reads an RTL flag from ScreenUtils that
 * callers may override later.
 */
package app.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import app.util5.ScreenUtils;

public final class LayoutHostView extends FrameLayout {
    public final FrameLayout.LayoutParams params;
    public final int resource;
    public boolean rtl = ScreenUtils.isRtl();
    public View view;

    public LayoutHostView(Context context, @LayoutRes int i) {
        super(context);
        this.resource = i;
        // Because this is passed as the root, the layout is attached as a child and the returned
        // view is this host itself, not the layout's top element.
        View viewInflate = inflate(context, i, this);
        this.view = viewInflate;
        // -1 is MATCH_PARENT for both width and height; the object is only stored here and not
        // applied to this view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        this.params = layoutParams;
    }

    public final FrameLayout.LayoutParams getParams() {
        return this.params;
    }

    public final int getResource() {
        return this.resource;
    }

    public final boolean getRtl() {
        return this.rtl;
    }

    public final View getView() {
        return this.view;
    }

    public final void setRtl(boolean z) {
        this.rtl = z;
    }

    public final void setView(View view) {
        this.view = view;
    }
}
