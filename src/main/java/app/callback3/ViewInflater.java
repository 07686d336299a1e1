/*
 * Inflates layoutRes with the parent's context. The context string serves only as the label for
 * the null check on parent, and root and bl pass straight to inflate.
 */
package app.callback3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {
    public static View inflateView(ViewGroup parent, String context, int layoutRes, ViewGroup root, boolean bl) {
        Intrinsics.checkNotNullParameter(parent, context);
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, bl);
    }
}
