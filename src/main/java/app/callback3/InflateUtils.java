/*
 * Inflates a layout using parent's context, passes the view and param to Intrinsics.checkNotNullExpressionValue, and returns it.
 * parent only supplies the context, and root is used for the layout parameters.
 */
package app.callback3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class InflateUtils {
    public static View inflate(ViewGroup parent, int i, ViewGroup root, boolean attachToRoot, String param) {
        View view = LayoutInflater.from(parent.getContext()).inflate(i, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, param);
        return view;
    }
}
