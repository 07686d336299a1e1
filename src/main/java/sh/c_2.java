/*
 * The short name that the code gives SmartRefreshLayout's SpinnerStyle: c is how the code's headers
 * and footers move, translated with the content (SpinnerStyle.Translate's values).
 */
package sh;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class c_2 extends SpinnerStyle {
    public static final c_2 c = new c_2(0, true, false);

    protected c_2(int ordinal, boolean front, boolean scale) {
        super(ordinal, front, scale);
    }
}
