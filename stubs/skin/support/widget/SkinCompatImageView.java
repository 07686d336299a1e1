/*
 * Stand-in for skin-support, which no registry serves.
 */
package skin.support.widget;

public class SkinCompatImageView extends androidx.appcompat.widget.AppCompatImageView {
    public SkinCompatImageView(android.content.Context context) {
        super(context);
    }

    public SkinCompatImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
