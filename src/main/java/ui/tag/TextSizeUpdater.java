/*
 * Runnable that gives an AutoSizeEditLayout's editable text the same size as its invisible text
 * view.
 */
package ui.tag;

import com.news.publication.widget.AutoSizeEditLayout;

public class TextSizeUpdater implements Runnable {
    public final AutoSizeEditLayout layout;

    public TextSizeUpdater(AutoSizeEditLayout autoSizeEditLayout) {
        this.layout = autoSizeEditLayout;
    }

    @Override // java.lang.Runnable
    public void run() {
        AutoSizeEditLayout autoSizeEditLayout = this.layout;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value that getTextSize returns.
        autoSizeEditLayout.resizableEditText.setTextSize(0, autoSizeEditLayout.invisibleTextView.getTextSize());
    }
}
