/*
 * Stand-in for skin-support, which no registry serves.
 */
package skin.support.widget;

public class SkinCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public SkinCompatEditText(android.content.Context context) {
        super(context);
    }

    public SkinCompatEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
