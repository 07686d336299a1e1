/*
 * Builds a horizontally scrolling row of icon-and-title tabs, one per ChannelData that the
 * attached pager's adapter supplies through ChannelProvider, and keeps that row in step with a
 * ViewPager or ViewPager2. setViewPager must run first: it takes the adapter as channelProvider,
 * records the pager's current page and calls populateTabs, which fills tabContainer so that child
 * index matches channel index. After that, page-scroll callbacks store currentPosition and
 * positionOffset and call updateScrollPosition to move the row. Page-selection callbacks call
 * updateSelection and report the index to ChannelItem.setChosenChannel.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.galviza.britenex.R;

import java.util.List;

import app.click3.ThemeAttrIds;
import app.view.util.ViewUtils2;

/**
 * 顶部导航栏
 */
public class SlidingHomeTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener, app.skin.SkinAware {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Sole child of this scroll view; holds one tab view per channel, in channel order.
     */
    public LinearLayout tabContainer;
    /**
     * Set from the channel list size in populateTabs; it stays zero before that, which makes
     * updateScrollPosition return early.
     */
    public int tabCount;
    public int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page, as reported by
     * the pager's scroll callback.
     */
    public float positionOffset = 0;

    public OnTabSelectListener tabSelectListener;
    /**
     * Last x that the centring step passed to scrollTo, so an unchanged target skips the call.
     */
    public int lastScrollX = 0;
    /**
     * Display width in pixels, used as the centring reference instead of this view's own width.
     */
    public int screenWidth = 0;
    /**
     * Right-to-left flag, read once at construction; it flips the scroll arithmetic.
     */
    public boolean isRtl = false;
    public Rect tabRect = new Rect();

    public ChannelProvider channelProvider;

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }


    public List<ChannelData> channels;

    public Context context;

    public int tabWidth;
    public int tabMarginSmall;

    public SlidingHomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Each tab is a fifth of the display width and the small margin a tenth; on a 1080 px
        // display that is 216 px and 108 px.
        tabMarginSmall = context.getResources().getDisplayMetrics().widthPixels / 10;
        tabWidth = context.getResources().getDisplayMetrics().widthPixels / 5;
        isRtl = ViewUtils2.isRtl(context);

        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        // Fill viewport stretches tabContainer to at least the view's width, so the weighted tabs
        // can share any spare space.
        setFillViewport(true);
        setWillNotDraw(false);  //重写onDraw方法

        // Clipping is off so tab content can draw into the padding and beyond each tab's bounds.
        setClipToPadding(false);
        setClipChildren(false);
        this.context = context;
        tabContainer = new LinearLayout(this.context);
        addView(tabContainer);

        // Styled attributes are read by index from ThemeAttrIds.switchAttrs; recycle has to come
        // after the last read.
        TypedArray a = context.getResources().obtainAttributes(attrs, ThemeAttrIds.switchAttrs);


        a.getColor(0,
                context.getResources().getColor(R.color.light_red_v42));
        a.getDimension(2,
                dpToPx(3));
        a.getDimension(3, -1);
        a.getDimension(5,
                (int) Math.ceil(this.context.getResources().getDisplayMetrics().scaledDensity * 13));
        a.getDimension(1, -1);
        a.getBoolean(4, false);
        a.recycle();

    }


    /**
     * Rounds up, so 3 dp at density 1.5 (4.5) becomes 5 px; context must already be assigned,
     * which the constructor does before its first call.
     */
    public final int dpToPx(float dp) {
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    public void applySkin() {
        // Only redraws; the tab views are not rebuilt when the skin changes.
        invalidate();
    }

    /**
     * Returns null when the container is missing or index exceeds tabCount; getChildAt also
     * returns null for an index equal to tabCount.
     */
    public TabViewMain getTab(int index) {
        if (tabContainer != null && index <= tabCount) {
            return (TabViewMain) tabContainer.getChildAt(index);
        }
        return null;
    }

    /**
     * Needs channelProvider, which only setViewPager assigns. It clears the row and rebuilds it,
     * marking as selected the tab whose index equals currentPosition, so currentPosition must be
     * set first.
     */
    public void populateTabs() {
        tabContainer.removeAllViews();
        tabCount = channelProvider.getChannels().size();
        channels = channelProvider.getChannels();
        for (int i = 0; i < tabCount; ++i) {

            // With a null root the inflated layout's own root view is returned and cast to
            // TabViewMain.
            TabViewMain tabViewMain = (TabViewMain) inflate(getContext(), R.layout.more_view_tab_view_main, null);

            ChannelData tab = channels.get(i);
            // A null channel entry gets no view in the container.
            if (tab != null) {
                tabViewMain.setLogo(tab.logoResId);
                tabViewMain.setTitle(tab.channelName);
                tabViewMain.setOnClickListener(new HomeTabClickListener(this));
                LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                // The second tab gets extra end margin and the third extra start margin, which
                // opens a gap of two small margins (216 px on a 1080 px display) between them.
                if (i == 1) {
                    layoutParamsMain.setMarginEnd(tabMarginSmall);
                } else if (i == 2) {
                    layoutParamsMain.setMarginStart(tabMarginSmall);
                }
                // Equal weight shares whatever width is left after the fixed widths and margins.
                layoutParamsMain.weight = 1;
                tabContainer.addView(tabViewMain, i, layoutParamsMain);
            }

            tabViewMain.setSelect(currentPosition == i);
        }

    }

    /**
     * 滚动TabView使保持在屏幕中心
     */
    public void updateScrollPosition() {
        // There is nothing to scroll before populateTabs has created tabs.
        if (tabCount <= 0) {
            return;
        }
        View v = tabContainer.getChildAt(currentPosition);
        int cw = v.getWidth();

        // The scroll target moves toward the next tab by the tab width plus 24 dp, scaled by
        // positionOffset: a 216 px tab at density 3 with offset 0.5 gives (216 + 72) * 0.5 = 144.
        int offset = (int) ((cw + dpToPx(24)) * positionOffset);

        int x = 0;
        if (isRtl) {
            x = v.getRight() - offset;
        } else {
            x = v.getLeft() + offset;
        }
        // Except on the first tab at rest, x is shifted by half the display width (less the start
        // padding in LTR, or measured from the view's right in RTL); in LTR, 500 + 144 - 540 = 104
        // with no padding.
        if (currentPosition > 0 || offset > 0) {

            int xx = 0;
            if (isRtl) {
                xx = getWidth() - screenWidth / 2;
                x -= xx;
            } else {
                xx = screenWidth / 2;
                x -= (xx - getPaddingStart());
            }
            x += (isRtl ? (tabRect.left - tabRect.right) / 2 : (tabRect.right - tabRect.left) / 2);
        }

        if (x != lastScrollX) {
            lastScrollX = x;
            scrollTo(x, 0);
        }

        // The first and last tabs override the centred value with a fixed end position, pinning
        // the row to its start or end.
        if (currentPosition == 0) {
            int bx = 0;
            if (isRtl) {
                bx = tabContainer.getChildAt(0).getRight() + getPaddingStart();
            }

            scrollTo(bx, 0);
        }

        if (currentPosition == tabContainer.getChildCount() - 1) {
            int ccx = 0;
            if (isRtl) {
                ccx = 0;
            } else {
                // In LTR, the target is the last child's right edge, minus the gap between the
                // display width and the view width, plus 12 dp.
                ccx = tabContainer.getChildAt(tabContainer.getChildCount() - 1).getRight() - (screenWidth - getWidth()) + dpToPx(12);
            }

            scrollTo(ccx, 0);

            if (v instanceof TabView) {
                ((TabView) v).setNew(false);
            }
        }
    }


    /**
     * Marks only the child at position as selected. For TabView children it also clears the isNew
     * flag on that channel's data and hides the selected tab's badge, so channels must hold an
     * entry at position.
     */
    public final void updateSelection(int position) {
        for (int i = 0; i < tabCount; ++i) {
            View child = tabContainer.getChildAt(i);

            if (child instanceof TabViewMain) {
                ((TabViewMain) child).setSelect(i == position);
            }
            if (child instanceof TabViewTopInbox) {
                ((TabViewTopInbox) child).setSelect(i == position);
            }

            if (child instanceof TabView) {
                ((TabView) child).setSelect(i == position);
                if (channels.get(position).isNew) {
                    channels.get(position).isNew = false;
                }


                if (position == i) {
                    ((TabView) child).setNew(false);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode()) return;


    }

    /**
     * Called repeatedly during a drag or settle; both fields are stored first because
     * updateScrollPosition reads them.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        this.positionOffset = positionOffset;

        updateScrollPosition();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * currentPosition is not changed here; onPageScrolled keeps it current.
     */
    @Override
    public void onPageSelected(int position) {
        updateSelection(position);
        ChannelItem.setChosenChannel(position);
    }

    public interface OnTabSelectListener {
    }


    public void setTextAllCaps(boolean textAllCaps) {

    }


    public void setTextBold(boolean textBold) {

    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }

        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof ChannelProvider) {
            channelProvider = (ChannelProvider) adapter;
        }
        // Removing before adding keeps a repeated call from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // The current item is stored before populateTabs so the matching tab starts selected.
        currentPosition = viewPager.getCurrentItem();
        populateTabs();
    }

    public void setViewPager(ViewPager2 viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter instanceof ChannelProvider) {
            channelProvider = (ChannelProvider) adapter;
        }

        // A new callback is registered on every call.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                currentPosition = position;
                SlidingHomeTabLayout.this.positionOffset = positionOffset;

                updateScrollPosition();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateSelection(position);
                ChannelItem.setChosenChannel(position);

                // Resetting the offset to zero lets updateScrollPosition settle on the selected
                // tab itself.
                currentPosition = position;
                positionOffset = 0;


                updateScrollPosition();
                invalidate();
            }
        });
        currentPosition = viewPager.getCurrentItem();
        populateTabs();
    }

    /**
     * Implemented by the pager adapter; its list drives both the tab count and the tab contents.
     */
    public interface ChannelProvider {
        List<ChannelData> getChannels();
    }
}
