/*
 * A text view that keeps its text and its end-side drawable centred as one group by shifting the
 * canvas before the normal draw.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomEndCenterImgTextView extends AppCompatTextView {

    public CustomEndCenterImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override  //设置drawablePadding 重写drawable居中有效
    public void onDraw(Canvas canvas) {
        // Index 2 of the relative compound drawables is the end drawable; without one, drawing is
        // unchanged.
        Drawable drawableRight = getCompoundDrawablesRelative()[2];
        if (drawableRight != null) {
            //获取文字的宽度
            String text = getText().toString().trim();
            float textWidth = getPaint().measureText(text);
            //获取drawable的宽度
            int drawableWidth = drawableRight.getIntrinsicWidth();
            //计算偏移量
            int drawableRightPadding = getCompoundDrawablePadding();
            // With width 200, text 80, drawable 24 and padding 8, body is 112 and (112-200)>>1 =
            // -44, so LTR shifts left by 44 px and RTL shifts right by 44 px. The shift by one
            // halves the value, rounding toward negative infinity for odd negative results.
            int bodyWidth = drawableWidth + drawableRightPadding + (int) textWidth;
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                canvas.translate(-(bodyWidth - getWidth()) >> 1, 0);//将绘图原点移动到-0.5 * (bodyWidth - getWidth())
            } else {
                canvas.translate((bodyWidth - getWidth()) >> 1, 0);//将绘图原点移动到0.5 * (bodyWidth - getWidth())
            }
        }
        super.onDraw(canvas);
    }
}
