/*
 * Inflates a layout using parent's context, passes the view and param to p.z_2.f, and returns it.
 * parent only supplies the context, and root is used for the layout parameters.
 */
package app.callback3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class InflateUtils {
    public static View inflate(ViewGroup parent, int i, ViewGroup root, boolean attachToRoot, String param) {
        View view = LayoutInflater.from(parent.getContext()).inflate(i, root, attachToRoot);
        p.z_2.f(view, param);
        return view;
    }
}
