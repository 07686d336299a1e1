/*
 * The styleable arrays that views read their XML attributes with.
 */
package attrs;

import com.galviza.britenex.R;

public final class Styleables {
    // clickable text colour, show expanded text, collapsed text, expanded text, length, lines, mode
    public static final int[] READ_MORE_TEXT_VIEW = R.styleable.ReadMoreTextViewAttrs;

    private Styleables() {
    }
}
