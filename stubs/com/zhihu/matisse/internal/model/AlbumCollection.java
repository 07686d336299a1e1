/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.model;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

public class AlbumCollection {
    public static class a_2 {
    }

    public void a() {
    }

    public void b(FragmentActivity p0, Object p1) {
    }

    public void c() {
    }

    public void d(Bundle p0) {
    }

    public int d;
}
