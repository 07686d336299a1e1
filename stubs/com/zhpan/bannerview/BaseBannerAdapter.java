/*
 * Stand-in for BannerViewPager, which no registry serves.
 */
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    public Object h() {
        return null;
    }

    public Object c;
}
