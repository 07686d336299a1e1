/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.entity;

public class Item {
    public void getContentUri() {
    }

    public boolean isGif() {
        return false;
    }

    public boolean isImage() {
        return false;
    }

    public int duration;

    public Object size;
}
