/*
 * Stand-in for BannerViewPager's indicator (com.zhpan.indicator), which no registry serves: a row
 * of dots for the pages of a pager, the current one drawn wider and in the checked color. The
 * options a give the colors (e, f), the dot widths (i, j), their height (h) and the gap (g).
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public fr.a_2 a = new fr.a_2();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        a.e = 0x99FFFFFF;
        a.f = 0xFFFFFFFF;
        a.i = 6 * density;
        a.j = 10 * density;
        a.h = 6 * density;
        a.g = 4 * density;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        this.current = Math.min(current, Math.max(0, pageSize - 1));
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageSize > 0 ? (pageSize - 1) * (a.i + a.g) + a.j : 0;
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(a.h), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float radius = a.h / 2;
        for (int page = 0; page < pageSize; page++) {
            float w = page == current ? a.j : a.i;
            paint.setColor(page == current ? a.f : a.e);
            rect.set(x, 0, x + w, a.h);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + a.g;
        }
    }
}
