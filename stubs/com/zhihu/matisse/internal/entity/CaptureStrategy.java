/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: where the
 * picker's camera capture writes its file: in public storage or the app's own, shared through the
 * FileProvider of this authority, in this folder.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
