/*
 * Stand-in for BannerViewPager, which no registry serves.
 */
package com.zhpan.bannerview;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends android.widget.RelativeLayout {
    public BannerViewPager(android.content.Context context) {
        super(context);
    }

    public BannerViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static class OnPageClickListener {
    }

    public static class b_2 {
    }

    public void c(ArrayList p0) {
    }

    public void c(List p0) {
    }

    public void getData() {
    }

    public void h(int p0) {
    }

    public void i() {
    }

    public Object d;

    public Object h;

    public Object j;

    public Object k;
}
