/*
 * Stand-in for BannerViewPager's indicator (com.zhpan.indicator), which no registry serves: its
 * IndicatorOptions under the name the code gives it: b the indicator style, c the slide mode, e
 * and f the colours of the other dots and of the current one, g the gap between dots, h their
 * height, i and j the widths of the other dots and of the current one, m whether the indicator
 * is drawn inside the banner.
 */
package fr;

public class a_2 {
    public int b;
    public int c;
    public int e;
    public int f;
    public float g;
    public float h;
    public float i;
    public float j;
    public boolean m;
}
