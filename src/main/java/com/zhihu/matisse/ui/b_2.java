/*
 * The chosen-media strip's listener that MatisseWithPreviewFragment gives its adapter (the
 * adapter's PreviewListener, which declares no calls).
 */
package com.zhihu.matisse.ui;

class b_2 implements MatisseChoosePreviewAdapter.PreviewListener {
    b_2(MatisseWithPreviewFragment fragment) {
    }
}
