/*
 * A ViewPager whose pages run from right to left when its layout direction is right-to-left. The
 * adapter it is given is wrapped so that the pager shows the adapter's page 0 at the right-hand
 * end, while callers keep using the adapter's own positions: getAdapter returns the adapter that
 * was set, and getCurrentItem, setCurrentItem and page change listeners all speak in its
 * positions. In a left-to-right layout nothing is reversed.
 */
package com.fentedex.news.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class RtlViewPager extends ViewPager {

    public final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();
    public boolean rtl;
    /** While false, the pager ignores swipes; pages change only through setCurrentItem. */
    public boolean scanScroll = true;

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    public RtlViewPager(@NonNull Context context) {
        super(context);
    }

    public RtlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean nowRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (nowRtl != rtl) {
            PagerAdapter adapter = getAdapter();
            int item = getCurrentItem();
            if (adapter != null) {
                setAdapter(null);
            }
            rtl = nowRtl;
            // A new wrapper makes the pager lay every page out again in the new order.
            if (adapter != null) {
                setAdapter(adapter);
                setCurrentItem(item, false);
            }
        }
    }

    public int convert(int position) {
        PagerAdapter adapter = super.getAdapter();
        if (!rtl || adapter == null || position < 0) {
            return position;
        }
        return adapter.getCount() - 1 - position;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        PagerAdapter old = super.getAdapter();
        if (old instanceof ReversingAdapter) {
            ((ReversingAdapter) old).inner.unregisterDataSetObserver(((ReversingAdapter) old).observer);
        }
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter));
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).inner : adapter;
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener reversing = new ReversingListener(listener);
        listeners.put(listener, reversing);
        super.addOnPageChangeListener(reversing);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener reversing = listeners.remove(listener);
        if (reversing != null) {
            super.removeOnPageChangeListener(reversing);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        listeners.clear();
        super.clearOnPageChangeListeners();
    }

    /**
     * Hands the pager's positions to the listener in the adapter's positions. While scrolling, the
     * page being left in a reversed pager lies to the right of the page that comes in, so the
     * offset is measured from the other side.
     */
    public class ReversingListener implements OnPageChangeListener {
        public final OnPageChangeListener listener;

        public ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!rtl) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }
            if (positionOffset > 0f) {
                listener.onPageScrolled(convert(position + 1), 1f - positionOffset, getWidth() - positionOffsetPixels);
            } else {
                listener.onPageScrolled(convert(position), 0f, 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(convert(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Serves the pages of the adapter it wraps with positions turned around in a right-to-left
     * layout, and passes on the adapter's data changes to the pager.
     */
    public class ReversingAdapter extends PagerAdapter {
        public final PagerAdapter inner;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                ReversingAdapter.super.notifyDataSetChanged();
            }
        };

        public ReversingAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return inner.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return inner.instantiateItem(container, convert(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            inner.destroyItem(container, convert(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            inner.setPrimaryItem(container, convert(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = inner.getItemPosition(object);
            return position >= 0 ? convert(position) : position;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return inner.getPageTitle(convert(position));
        }

        @Override
        public float getPageWidth(int position) {
            return inner.getPageWidth(convert(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return inner.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            inner.restoreState(state, loader);
        }
    }
}
