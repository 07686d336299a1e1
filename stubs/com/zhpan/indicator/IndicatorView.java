/*
 * Stand-in for BannerViewPager's indicator, which no registry serves.
 */
package com.zhpan.indicator;

public class IndicatorView extends android.view.View {
    public IndicatorView(android.content.Context context) {
        super(context);
    }

    public IndicatorView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int p0, float p1, int p2) {
    }

    public void onPageSelected(int p0) {
    }

    public Object a;
}
