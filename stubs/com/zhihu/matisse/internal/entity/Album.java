/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.entity;

public class Album {
    public void addCaptureCount() {
    }

    public boolean isAll() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public static Album valueOf(Object p0) {
        return null;
    }
}
