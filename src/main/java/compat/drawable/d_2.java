/*
 * A colour under the current skin (ResourceUtils.getColor).
 */
package compat.drawable;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int resId) {
        return ResourceUtils.getColor(context, resId);
    }
}
