/*
 * Stand-in for skin-support, which no registry serves.
 */
package skin.support.widget;

public class SkinCompatCardView extends androidx.cardview.widget.CardView {
    public SkinCompatCardView(android.content.Context context) {
        super(context);
    }

    public SkinCompatCardView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
