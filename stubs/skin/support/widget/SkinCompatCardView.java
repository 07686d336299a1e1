/*
 * Stand-in for skin-support (skin.support), which no registry serves: a card view that
 * takes the app's skin through its resources (the skin manager swaps them).
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SkinCompatCardView extends androidx.cardview.widget.CardView {
    public SkinCompatCardView(Context context) {
        super(context);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
