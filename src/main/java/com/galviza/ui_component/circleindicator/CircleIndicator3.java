/*
 * The page dots under a ViewPager2 (gift pages): the circleindicator library's CircleIndicator3
 * under the name the layouts and bindings use.
 */
package com.galviza.ui_component.circleindicator;

import android.content.Context;
import android.util.AttributeSet;

public class CircleIndicator3 extends me.relex.circleindicator.CircleIndicator3 {

    public CircleIndicator3(Context context) {
        super(context);
    }

    public CircleIndicator3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
