/*
 * Collects the shapes a guide overlay should cut out, along with overlay settings. addHighlight
 * wraps a view in a ViewHighlight and returns the builder so calls can be chained.
 */
package app.guide.highlight;

import android.view.View;

import androidx.annotation.Nullable;

import guidepage.PageBinder;

import java.util.ArrayList;
import java.util.List;

public class HighlightBuilder {

    public List<HighlightShape> highlights = new ArrayList<>();
    public PageBinder overlay;
    public boolean dismissOnTouch = true;

    public int offsetX;
    public int offsetY;
    public int[] cutoutPadding;

    public HighlightBuilder addHighlight(View view, int offsetX, int offsetY, int padding, @Nullable TipInfo tipInfo){
        ViewHighlight shape = new ViewHighlight(view, offsetX, offsetY, padding);
        // A given tip is linked both ways: the tip points at the shape, and the shape's options
        // hold the tip.
        if(tipInfo != null) {
            tipInfo.highlightShape = shape;
            HighlightOptions options = new HighlightOptions();
            options.tipInfo = tipInfo;
            shape.options = options;
        }
        highlights.add(shape);

        return this;
    }


}
