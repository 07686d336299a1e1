/*
 * Stand-in for skin-support, which no registry serves.
 */
package skin.support.constraint;

public class SkinCompatConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public SkinCompatConstraintLayout(android.content.Context context) {
        super(context);
    }

    public SkinCompatConstraintLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
