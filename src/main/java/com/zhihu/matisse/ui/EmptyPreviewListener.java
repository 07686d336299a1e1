/*
 * The chosen-media strip's listener that MatisseWithPreviewFragment gives its adapter (the
 * adapter's PreviewListener, which declares no calls).
 */
package com.zhihu.matisse.ui;

class EmptyPreviewListener implements MatisseChoosePreviewAdapter.PreviewListener {
    EmptyPreviewListener(MatisseWithPreviewFragment fragment) {
    }
}
