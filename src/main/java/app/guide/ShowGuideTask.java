/*
 * Runnable that starts a guide from its first page and then stores index + 1 under the guide's
 * key; for example, index 0 stores 1.
 */
package app.guide;

import java.util.List;

import app.guide.highlight.HighlightBuilder;

public class ShowGuideTask implements Runnable {
    public final GuideController guide;

    public final int index;

    public ShowGuideTask(GuideController guide, int index) {
        this.guide = guide;
        this.index = index;
    }

    @Override
    public void run() {
        List<HighlightBuilder> pages = guide.pages;
        // A guide without pages is treated as a programming error, so it fails loudly instead of
        // showing nothing.
        if (pages == null || pages.size() == 0) {
            throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
        }

        guide.pageIndex = 0;
        guide.showCurrentPage();

        guide.prefs.edit().putInt(guide.key, index + 1).apply();
    }
}
