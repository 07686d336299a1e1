/*
 * A drawable under the current skin (ResourceUtils.getDrawable).
 */
package compat.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class h_2 {
    private h_2() {
    }

    public static Drawable a(Context context, int resId) {
        return ResourceUtils.getDrawable(context, resId);
    }
}
