/*
 * Draws a scrolling row of channel tabs plus a sliding indicator bar, kept in step with a
 * ViewPager or ViewPager2 whose adapter supplies the channels through ChannelProvider.
 * setViewPager stores the adapter and the pager's current page, then calls populateTabs.
 * populateTabs picks a view type per channel: icon tabs for a fixed set of channel ids, a separate
 * inbox view for inBox, and text tabs for the rest. Pager callbacks update currentPosition and
 * positionOffset, and updateScrollPosition scrolls the row. updateIndicatorBounds turns those two
 * fields into tabRect and indicatorRect, which onDraw paints at the top or bottom edge.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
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

import display.DensityUtils;
import app.util9.PrefsCache;
import compat.drawable.ResourceUtils;
import app.click3.ThemeAttrIds;
import app.view.util.ViewUtils2;

/**
 * 顶部导航栏
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener, app.skin.SkinAware {

    public static final int DEFAULT_POSITION = 0;

    public LinearLayout tabContainer;
    public int tabCount;
    /**
     * Horizontal span of the current tab, blended toward the next one by positionOffset; only left
     * and right are ever set.
     */
    public Rect tabRect = new Rect();
    /**
     * Indicator span: equal to tabRect, or inset by indicatorOffset on both sides when
     * indicatorWidth is set.
     */
    public Rect indicatorRect = new Rect();
    public GradientDrawable indicatorDrawable = new GradientDrawable();

    /**
     * Used only to measure channel names for the indicator width, not to draw text.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean textBold = true;
    public boolean textAllCaps = true;
    public TabViewTopInbox inboxTab;
    /**
     * A value of -1 means unset; otherwise it is added to the indicator's side inset.
     */
    public float indicatorWidth;
    public float indicatorHeight;

    /**
     * A value of -1 leaves the drawable's corners unchanged.
     */
    public float cornerRadius;
    public boolean indicatorAtTop;

    public int currentPosition = 0;
    public float positionOffset = 0;
    /**
     * Inset applied to each side of indicatorRect; it carries over between calls whenever neither
     * branch in updateIndicatorBounds sets it.
     */
    public float indicatorOffset;
    public float textSize;

    public OnTabSelectListener tabSelectListener;

    public int lastScrollX = 0;
    public int screenWidth = 0;
    public boolean isRtl = false;

    public int marginNormal;
    public int marginCompact;

    public ChannelProvider channelProvider;

    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
        void onTabReselected(int position);
    }

    public List<ChannelData> channels;

    public Context context;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Icon tab spacing comes from the display width: at 1080 px and density 3, marginNormal is
        // (1080 - 576) / 8 = 63 px and marginCompact is (1080 - 480) / 6 = 100 px.
        marginNormal = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 192)) / 8;
        marginCompact = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 160)) / 6;
        isRtl = ViewUtils2.isRtl(context);

        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        setFillViewport(true);
        setWillNotDraw(false);  //重写onDraw方法

        setClipToPadding(false);
        setClipChildren(false);
        this.context = context;
        tabContainer = new LinearLayout(this.context);
        addView(tabContainer);

        TypedArray a = context.getResources().obtainAttributes(attrs, ThemeAttrIds.switchAttrs);


        a.getColor(0,
                context.getResources().getColor(R.color.light_red_v42));
        // Attribute indices: 2 is the indicator height (3 dp default), 3 the indicator width, 5
        // the text size (13 sp rounded up), 1 the corner radius and 4 whether the indicator sits
        // at the top.
        indicatorHeight = a.getDimension(2,
                dpToPx(3));
        indicatorWidth = a.getDimension(3, -1);
        textSize = a.getDimension(5,
                (int) Math.ceil(this.context.getResources().getDisplayMetrics().scaledDensity * 13));
        cornerRadius = a.getDimension(1, -1);
        indicatorAtTop = a.getBoolean(4, false);
        a.recycle();

    }

    /**
     * Needs channels and a tab view at currentPosition, plus the next index while one exists. It
     * measures the current title, derives an inset, then blends both edges and the inset toward
     * the next tab by positionOffset before writing tabRect and indicatorRect.
     */
    public final void updateIndicatorBounds() {
        View currentTabView = tabContainer.getChildAt(currentPosition);
        float left = currentTabView.getLeft();
        float right = currentTabView.getRight();
        textPaint.setTextSize(textSize);
        float lw = textPaint.measureText(channels.get(currentPosition) != null ? channels.get(currentPosition).channelName : "");
        // An empty name measures 0, so half the tab width stands in for the title width.
        if (lw == 0) {
            lw = (right - left) / 2;
        }
        if (indicatorWidth != -1) {
            // This inset leaves the title width minus twice indicatorWidth: a 300 px tab with a
            // 200 px title and indicatorWidth 10 gives (300 - 200) / 2 + 10 = 60, so the bar is
            // 180 px.
            indicatorOffset = (right - left - lw) / 2 + indicatorWidth;
        }
        // Titles under 40 dp get an inset that makes the bar three fifths of the title, centred;
        // at density 3, a 90 px title in a 300 px tab gives 18 + 105 = 123, a 54 px bar. Being
        // assigned later, this value overrides the one above.
        if (lw < dpToPx(40)) {
            indicatorOffset = (lw / 5) + (right - left - lw) / 2;
        }
        // The last tab has no neighbour, so its own edges are used as they are.
        if (currentPosition < tabCount - 1) {
            View nextTabView = tabContainer.getChildAt(currentPosition + 1);
            float nextTabLeft = nextTabView.getLeft();
            float nextTabRight = nextTabView.getRight();

            // The left edge moves linearly: left 100, next left 400 and offset 0.25 give 175.
            left = left + positionOffset * (nextTabLeft - left);
            right = androidx.appcompat.graphics.drawable.a_2.a(nextTabRight, right, positionOffset, right);

            textPaint.setTextSize(textSize);
            float nextLw = textPaint.measureText(channels.get(currentPosition + 1) != null ? channels.get(currentPosition + 1).channelName : "");
            // As for the current tab, an empty next name falls back to half the next tab width.
            if (nextLw == 0) {
                nextLw = (nextTabRight - nextTabLeft) / 2;
            }
            if (indicatorWidth != -1) {
                // The inset is pulled the same fraction of the way toward the next tab's inset, so
                // the bar width changes smoothly during a swipe.
                indicatorOffset = indicatorOffset + positionOffset * ((nextTabRight - nextTabLeft - nextLw) / 2 + indicatorWidth - indicatorOffset);
            }
            if (nextLw < dpToPx(40)) {
                indicatorOffset = indicatorOffset + positionOffset * ((nextLw / 5) + (nextTabRight - nextTabLeft - nextLw) / 2 - indicatorOffset);
            }
        }
        tabRect.left = (int) left;
        tabRect.right = (int) right;
        indicatorRect.left = tabRect.left;
        indicatorRect.right = tabRect.right;
        // Without indicatorWidth the bar spans the whole blended tab.
        if (indicatorWidth != -1) {
            indicatorRect.left = (int) (left + indicatorOffset);
            indicatorRect.right = (int) (right - indicatorOffset);
        }
    }

    @Override
    public void applySkin() {
        // Reapplies the skin colour; onDraw also reads the same colour on every frame.
        indicatorDrawable.setColor(ResourceUtils.getColor(getContext(), R.color.home_tab_indicator));
        invalidate();
    }


    public final int dpToPx(float dp) {
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Needs channelProvider and rebuilds every tab view. textAllCaps and textBold are read here,
     * so setTextAllCaps and setTextBold only affect tabs built after they are called. Each channel
     * needs a non-null channelId.
     */
    public void populateTabs() {
        tabContainer.removeAllViews();
        tabCount = channelProvider.getChannels().size();
        channels = channelProvider.getChannels();

        for (int i = 0; i < tabCount; ++i) {

            // A text tab and an icon tab are both inflated on each pass; only the one matching the
            // channel id is added.
            TabView tabView = (TabView) inflate(getContext(), R.layout.more_view_tab_view, null);

            TabViewTop tabViewTop = (TabViewTop) inflate(getContext(), R.layout.more_view_tab_view_top, null);

            ChannelData tab = channels.get(i);

            // These channel ids get icon tabs instead of text tabs.
            if (tab.channelId.equals("for_you") || tab.channelId.equals("explore") || tab.channelId.equals("inBox") || tab.channelId.equals("video") || tab.channelId.equals("hot") || tab.channelId.equals("melnorix")) {
                if (tab.channelId.equals("inBox")) {
                    inboxTab = (TabViewTopInbox) inflate(getContext(), R.layout.more_view_tab_view_top_inbox, null);
                    inboxTab.setLogo(tab.logoResId);
                    inboxTab.setOnClickListener(new TabClickListener(this));

                    LinearLayout.LayoutParams layoutParamsInbox = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // With the indicator at the top, icon tabs are pushed down 10 dp so the bar
                    // does not cover them.
                    if (indicatorAtTop) {
                        layoutParamsInbox.setMargins(0, DensityUtils.dpToPx(context, 10), 0, 0);
                    }
                    // Exactly four tabs switches to the compact margin, which is 100 px rather
                    // than 63 px at 1080 px and density 3.
                    if (tabCount == 4) {
                        layoutParamsInbox.setMarginStart(marginCompact);
                    } else {
                        layoutParamsInbox.setMarginStart(marginNormal);
                    }
                    layoutParamsInbox.setMarginEnd(0);
                    // Inserted at the index held in PrefsCache.cacheVersion rather than at i.
                    tabContainer.addView(inboxTab, PrefsCache.cacheVersion, layoutParamsInbox);
                    inboxTab.setSelect(currentPosition == i);

                } else {
                    tabViewTop.setLogo(tab.logoResId);
                    tabViewTop.setOnClickListener(new ChannelTabClickListener(this));

                    LinearLayout.LayoutParams layoutParamsTop = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (indicatorAtTop) {
                        layoutParamsTop.setMargins(0, DensityUtils.dpToPx(context, 10), 0, 0);
                    }
                    if (tabCount == 4) {
                        // The first icon tab has no start margin, so the row begins right at the
                        // view's start padding.
                        if (i == 0) {
                            layoutParamsTop.setMarginStart(dpToPx(0));
                        } else {
                            layoutParamsTop.setMarginStart(marginCompact);
                        }
                        layoutParamsTop.setMarginEnd(marginCompact);
                    } else {
                        if (i == 0) {
                            layoutParamsTop.setMarginStart(dpToPx(0));
                        } else {
                            layoutParamsTop.setMarginStart(marginNormal);
                        }
                        layoutParamsTop.setMarginEnd(marginNormal);
                    }
                    tabContainer.addView(tabViewTop, i, layoutParamsTop);
                }

                tabViewTop.setSelect(currentPosition == i);


            } else {
                // Text tabs show the channel name, background image, logo and new badge, with
                // fixed 12 dp margins on both sides.
                tabView.setAllCaps(textAllCaps);

                tabView.setTextAppearance(textBold ? R.style.FontStyleBold : R.style.FontStyleNormal);
                tabView.setBg(tab.imgUrl);
                tabView.setName(tab.channelName);
                tabView.setLogo(tab.logoResId);
                tabView.setNew(tab.isNew);
                tabView.setOnClickListener(new ChannelTabViewClickListener(this, tabView));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(dpToPx(12));
                layoutParams.setMarginEnd(dpToPx(12));

                tabContainer.addView(tabView, i, layoutParams);

                tabView.setSelect(currentPosition == i);
            }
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

        // The scroll target moves by tab width plus 24 dp, scaled by positionOffset: a 216 px tab
        // at density 3 and offset 0.5 gives (216 + 72) * 0.5 = 144.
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
            // Bounds are refreshed here so tabRect matches the current fraction. Half its width is
            // then added, putting the blended tab's centre rather than its start at mid-screen: a
            // 300 px span adds 150, or subtracts it in RTL.
            updateIndicatorBounds();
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

            if (child instanceof TabViewTop) {
                ((TabViewTop) child).setSelect(i == position);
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

        // Nothing is drawn before tabs exist, since updateIndicatorBounds would read a missing
        // child.
        if (isInEditMode() || tabCount <= 0) return;

        int height = getHeight();
        // Bounds are recomputed on every frame because positionOffset changes between frames.
        updateIndicatorBounds();

        indicatorDrawable.setColor(ResourceUtils.getColor(getContext(), R.color.home_tab_indicator));

        indicatorDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        if (indicatorAtTop) {
            // Tab coordinates are relative to tabContainer, which starts after the start padding,
            // so paddingStart is added to both edges.
            indicatorDrawable.setBounds(indicatorRect.left + getPaddingStart(), 0, indicatorRect.right + getPaddingStart(), (int) (indicatorHeight));
        } else {
            // At the bottom, the bar is a band indicatorHeight tall that ends at the view's
            // height.
            indicatorDrawable.setBounds(indicatorRect.left + getPaddingStart(), (int) (height - indicatorHeight), indicatorRect.right + getPaddingStart(), height);
        }

        if (cornerRadius != -1) {
            indicatorDrawable.setCornerRadius(cornerRadius);
        }
        indicatorDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both fields are stored first because updateScrollPosition and onDraw read them.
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



    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
    }


    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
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

        // The previous callback is unregistered before a new one is registered.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                currentPosition = position;
                SlidingTabLayout.this.positionOffset = positionOffset;

                updateScrollPosition();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                updateSelection(position);
                ChannelItem.setChosenChannel(position);

                // Resetting the offset to zero lets the scroll and the indicator settle exactly on
                // the selected tab.
                currentPosition = position;
                positionOffset = 0;


                updateScrollPosition();
                invalidate();
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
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
