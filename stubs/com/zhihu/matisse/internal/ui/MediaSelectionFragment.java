/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.ui;

public class MediaSelectionFragment extends androidx.fragment.app.Fragment {
    public static class a_2 {
    }

    public static Object S1(Object p0, String p1) {
        return null;
    }

    public Object c;
}
