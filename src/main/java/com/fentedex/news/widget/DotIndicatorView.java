/*
 * A three-dot page indicator. Its dots are inflated in onFinishInflate, and setSelected paints the
 * dot at the given position blue and the others grey.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galviza.britenex.R;

public class DotIndicatorView extends LinearLayout {
    public View dot1View;
    public View dot2View;
    public View dot3View;

    public DotIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are added only after XML inflation finishes, so the dot fields stay null until
        // then and setSelected must not run earlier.
        LinearLayout.inflate(getContext(), R.layout.more_layout_dot_indicator, this);
        dot1View = findViewById(R.id.view1);
        dot2View = findViewById(R.id.view2);
        dot3View = findViewById(R.id.view3);
    }

    /**
     * Any position other than 0, 1 or 2 leaves all three dots grey.
     */
    public void setSelected(int position) {
        dot1View.setBackgroundResource(position == 0 ? R.drawable.shape_point_select_blue : R.drawable.shape_point_pale_grey_three);
        dot2View.setBackgroundResource(position == 1 ? R.drawable.shape_point_select_blue : R.drawable.shape_point_pale_grey_three);
        dot3View.setBackgroundResource(position == 2 ? R.drawable.shape_point_select_blue : R.drawable.shape_point_pale_grey_three);
        invalidate();
    }
}
