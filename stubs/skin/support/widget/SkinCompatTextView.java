/*
 * Stand-in for skin-support (skin.support), which no registry serves: a text view that
 * takes the app's skin through its resources (the skin manager swaps them).
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SkinCompatTextView extends androidx.appcompat.widget.AppCompatTextView {
    public SkinCompatTextView(Context context) {
        super(context);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
