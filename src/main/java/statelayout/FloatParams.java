/*
 * Carries the context, parent container, content view and insertion index that FloatViewBinder
 * uses when it wraps a view. Every mode stores and returns the same values. The parent may be
 * null, in which case the binder leaves the wrapper unattached.
 */
package statelayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class FloatParams {
    public final int mode;

    public FloatParams(Context context, ViewGroup parent, View view, int index, int mode) {
        this.mode = mode;

        switch (this.mode) {
            case 1:
                this.context = context;
                this.parent = parent;
                this.view = view;
                this.index = index;
                break;
            default:
                this.context = context;
                this.parent = parent;
                this.view = view;
                this.index = index;
                break;
        }
    }

    public Context context;
    public ViewGroup parent;
    public View view;
    public int index;

    /**
     * Returns the stored parent whatever the mode.
     */
    public ViewGroup getParent() {
        switch (this.mode) {
            case 0:
                return parent;
            default:
                return parent;
        }
    }
}
