/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.ui.adapter;

public class AlbumMediaAdapter {
    public static class c_2 {
    }

    public static class e_2 {
    }

    public static class f_2 {
    }
}
