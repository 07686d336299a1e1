/*
 * Stand-in for skin-support, which no registry serves.
 */
package skin.support.widget;

public class SkinCompatTextView extends androidx.appcompat.widget.AppCompatTextView {
    public SkinCompatTextView(android.content.Context context) {
        super(context);
    }

    public SkinCompatTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
