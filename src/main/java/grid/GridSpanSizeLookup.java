/*
 * Gives each grid cell a span count so that every category, as reported by the BaseDecoration,
 * starts on a fresh row. Items take one span, and the last item of a category takes whatever its
 * row has left.
 */
package grid;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fentedex.common.widget.decoration.BaseDecoration;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BaseDecoration decoration;

    public final int spanCount;

    public GridSpanSizeLookup(BaseDecoration decoration, int spanCount) {
        this.decoration = decoration;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        int head = 0;
        if (position + head < 0) {
            return spanCount;
        }
        String category = decoration.getCategory(position + head);
        String nextCategory;
        try {
            // Looking past the last item can throw, and the catch treats that as the same
            // category, so the final item keeps span 1.
            nextCategory = decoration.getCategory(position + head + 1);
        } catch (Exception e) {
            nextCategory = category;
        }

        // The last item of a category fills the rest of its row
        if (!TextUtils.equals(category, nextCategory)) {
            int categoryFirstIndex = decoration.getCategoryFirstIndex(position + head);
            // Example with spanCount 3 and a category that starts at index 4: item 8 is at offset
            // 4, 4 % 3 = 1, so it takes 3 - 1 = 2 spans.
            return spanCount - ((position + head - categoryFirstIndex) % spanCount);
        }
        return 1;
    }

}
