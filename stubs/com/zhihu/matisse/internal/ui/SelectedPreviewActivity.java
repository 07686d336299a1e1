/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the large
 * view of the selection; back returns to the grid with the selection unchanged.
 */
package com.zhihu.matisse.internal.ui;

public class SelectedPreviewActivity extends AlbumPreviewActivity {
}
