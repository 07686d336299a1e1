/*
 * Describes a tip shown beside a highlight: the layout resource for the tip, its x and y offsets,
 * and the shape it belongs to, which HighlightBuilder.addHighlight fills in.
 */
package app.guide.highlight;

import androidx.annotation.LayoutRes;

public class TipInfo {

    public HighlightShape highlightShape;

    @LayoutRes
    public int tipLayoutRes;
    public int tipOffsetX;
    public int tipOffsetY;

    public TipInfo(@LayoutRes int tipLayoutRes, int tipOffsetX, int tipOffsetY) {
        this.tipLayoutRes = tipLayoutRes;
        this.tipOffsetX = tipOffsetX;
        this.tipOffsetY = tipOffsetY;
    }

}
