/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.ui.widget;

public class IncapableDialog extends androidx.fragment.app.DialogFragment {
    public static Object newInstance(String p0, String p1) {
        return null;
    }
}
