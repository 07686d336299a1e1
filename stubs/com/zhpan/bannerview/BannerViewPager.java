/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: a pager of
 * pages that turns by itself every interval (h(int) / setInterval) while its lifecycle is resumed,
 * with a row of dots under the pages drawn with the indicator options h.a().l.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    /** Told of taps on a page. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** Told of taps on a page (the name the app's listeners implement). */
    public interface b_2 extends OnPageClickListener {
        void g(View clickedView, int position);

        @Override
        default void onPageClick(View clickedView, int position) {
            g(clickedView, position);
        }
    }

    /** The banner's options. */
    public static final class Manager {
        private final Options options = new Options();

        public Options a() {
            return options;
        }
    }

    /** Interval (i, ms) and scroll duration (j, ms) of the turns, and the dots' options (l). */
    public static final class Options {
        public int i = 3000;
        public int j = 500;
        public final fr.a_2 l = new fr.a_2();
    }

    public final Manager h = new Manager();
    /** The pages. */
    public BaseBannerAdapter<T> j;
    /** Told of taps on a page. */
    public b_2 d;
    /** Told of page changes. */
    public ViewPager2.OnPageChangeCallback k;

    private final ViewPager2 pager;
    private final IndicatorView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = () -> b(this);
    private boolean looping;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        indicator.a = h.a().l;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(indicator, params);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (k != null) {
                    k.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                if (k != null) {
                    k.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (k != null) {
                    k.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** One turn of the banner: the next page, then the first again. */
    public static void b(BannerViewPager<?> banner) {
        int count = banner.j != null ? banner.j.getItemCount() : 0;
        if (count > 1) {
            banner.pager.setCurrentItem((banner.pager.getCurrentItem() + 1) % count, true);
        }
        if (banner.looping) {
            banner.handler.postDelayed(banner.turn, banner.h.a().i);
        }
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.j = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return j;
    }

    /** The time between two turns, in ms. */
    public void h(int interval) {
        h.a().i = interval;
    }

    public void setInterval(int interval) {
        h(interval);
    }

    public void setScrollDuration(int duration) {
        h.a().j = duration;
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        h.a().l.e = normalColor;
        h.a().l.f = checkedColor;
    }

    public void setIndicatorSliderWidth(int width) {
        h.a().l.i = width;
        h.a().l.j = width;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        this.k = callback;
    }

    /** Shows the pages of the list and starts turning. */
    public void c(List<? extends T> data) {
        if (j == null) {
            throw new IllegalStateException("set the adapter before creating the banner");
        }
        if (j.c == null) {
            j.c = d;
        }
        j.setData(data);
        pager.setAdapter(j);
        indicator.setPageSize(j.getItemCount());
        i();
    }

    public void create(List<? extends T> data) {
        c(data);
    }

    /** Replaces the pages. */
    public void refreshData(List<? extends T> data) {
        if (j == null) {
            return;
        }
        j.setData(data);
        indicator.setPageSize(j.getItemCount());
        i();
    }

    public List<T> getData() {
        return j != null ? j.getData() : java.util.Collections.emptyList();
    }

    /** Starts turning, when there is more than one page. */
    public void i() {
        handler.removeCallbacks(turn);
        looping = j != null && j.getItemCount() > 1;
        if (looping) {
            handler.postDelayed(turn, h.a().i);
        }
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(turn);
    }

    /** Turns while the lifecycle is resumed. */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            i();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
