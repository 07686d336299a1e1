/*
 * Shows a post's images in a grid whose shape depends on how many child views it holds.
 * setImageUrls rebuilds the children from the URL lists, reusing cached image views. It caps them
 * at nine, or at five plus a "+ n" tile when there are exactly seven. onMeasure and onLayout then
 * size and place the children by that count. A single image follows aspectRatio and
 * singleImageWide, which updateAspectRatio sets and which must be in place before setImageUrls and
 * layout run; taps report the child's index to photoClickListener.
 */
package com.fentedex.news.microblog.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.photo.PhotoGroupLongClickListener;
import app.services.LayoutUtils;
import app.util9.ImageLoader;

import com.fentedex.news.activity.ActivityLongClickListener;
import com.tencent.qcloud.tuicore.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import display.DisplayUtils;

public class PhotoGroupView extends FrameLayout implements View.OnClickListener {

    /**
     * Height divided by width for a lone image; onMeasure multiplies the width by it, e.g. 600 px
     * × 1.25 gives 750 px.
     */
    public float aspectRatio = 1f;
    /**
     * Grid image views by position, created once with their listeners and reused across
     * setImageUrls calls.
     */
    public final HashMap<Integer, ImageView> imageViews = new HashMap<>(9);
    /**
     * Created on first need and reused; its only child is the TextView holding the "+ n" text.
     */
    public FrameLayout overflowContainer;
    /**
     * True for exactly seven URLs: five images plus the overflow tile make six children, which
     * onLayout places specially.
     */
    public boolean hasSevenImages = false;
    public TopImageView singleImageView;
    /**
     * Set to true only by updateAspectRatio with preferWide. A lone image then gets a fixed
     * 240×320 dp box at a 17 dp start margin instead of filling the view.
     */
    public boolean singleImageWide = false;
    public OnPhotoClickListener photoClickListener;
    public boolean preferWide = false;

    public PhotoGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays out the first children in a two-column grid.
     *
     * @param divider    divider margin
     * @param lines      number of children to lay out
     * @param groupWidth group width
     */
    public final void layoutGrid(int divider, int lines, int groupWidth) {
        // Two equal columns, each tile inset by divider on all sides; e.g. width 600 and divider 2
        // put child 1 at (302, 2, 598, 298) left to right.
        int gridSize = groupWidth / 2;
        for (int i = 0; i < lines; i ++) {
            View childView = getChildAt(i);
            int colNum = i % 2;
            int rowNum = i / 2;
            // Right to left mirrors the columns, so column 0 takes the right half: (302, 2, 598,
            // 298) for child 0 with the same numbers.
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                int left = groupWidth - gridSize * (colNum + 1) + divider;
                int top = gridSize * rowNum + divider;
                int right = groupWidth - gridSize * colNum - divider;
                int bottom = gridSize * (rowNum + 1) - divider;
                childView.layout(left, top, right, bottom);
            } else {
                int left = gridSize * colNum + divider;
                int top = gridSize * rowNum + divider;
                int right = gridSize * (colNum + 1) - divider;
                int bottom = gridSize * (rowNum + 1) - divider;
                childView.layout(left, top, right, bottom);
            }
        }
    }

    public void updateAspectRatio(int width, int height, boolean exactRatio) {
        // A zero side gives no usable ratio, so the previous aspectRatio stays.
        if (width == 0 || height == 0) {
            return;
        }
        singleImageWide = false;
        if (exactRatio) {
            aspectRatio = height * 1f / width;
        } else {
            // Outside exact mode the ratio is bounded. With preferWide, ratios up to 1.3333334
            // switch to the wide box at 1.33, and taller images keep the old aspectRatio.
            // Otherwise ratios above 1.25 are capped, e.g. 1000×2000 gives 2.0, stored as 1.25.
            float ratio = height * 1f / width;
            if (preferWide) {
                if (ratio <= 1.3333334f) {
                    singleImageWide = true;
                    aspectRatio = 1.33f;
                }
            } else {
                if (ratio > 1.25f) {
                    ratio = 1.25f;
                }
                aspectRatio = ratio;
            }
        }
    }

    public void setImageUrls(List<String> imagesUrl, List<String> thumbsUrl) {
        // thumbsUrl is read at the same indexes, so it needs at least as many entries as are
        // shown.
        if (imagesUrl.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Children are cleared first so cached views have no parent when added again.
            removeAllViews();
            hasSevenImages = imagesUrl.size() == 7;
            if (imagesUrl.size() == 1) {
                if (singleImageView == null) {
                    singleImageView = new TopImageView(getContext());
                    singleImageView.setOnClickListener(this);
                    singleImageView.setOnLongClickListener(new PhotoGroupLongClickListener(this, 0));
                }
                // Wide mode fills the view with a 17 dp start margin, center crop and 10 dp
                // corners; onLayout still places it in its own 240×320 dp box.
                if (singleImageWide) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    params.setMarginStart(getSingleImageMarginSize());
                    singleImageView.setLayoutParams(params);
                    singleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    singleImageView.setCornerRadius(DisplayUtils.dpToPx(getContext(), 10));
                }
                addView(singleImageView);
                ImageLoader.loadWebpImage(getContext(), imagesUrl.get(0), thumbsUrl.get(0), singleImageView, R.drawable.ic_default, R.drawable.ic_default);
            } else {
                singleImageWide = false;
                // At most nine images, or five when there are seven, leaving the sixth slot to the
                // overflow tile.
                int size = 9;
                if (hasSevenImages) {
                    size = 5;
                }
                for (int i = 0; i < imagesUrl.size() && i < size; i ++) {
                    ImageView imageView = imageViews.get(i);
                    if (imageView == null) {
                        imageView = new TopImageView(getContext());
                        imageViews.put(i, imageView);
                        imageView.setOnClickListener(this);
                        imageView.setOnLongClickListener(new ActivityLongClickListener(this));
                    }
                    addView(imageView);
                    ImageLoader.loadWebpImage(getContext(), imagesUrl.get(i), thumbsUrl.get(i), imageView, R.drawable.ic_default, R.drawable.ic_default);
                }

                // The tile counts the images not shown, e.g. seven URLs give "+ 2" and twelve give
                // "+ 3". It is added last, so its index is 5 or 9.
                if (hasSevenImages || imagesUrl.size() > 9) {
                    TextView tv;
                    if (overflowContainer == null) {
                        overflowContainer = new FrameLayout(getContext());
                        FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        tvParams.gravity = Gravity.CENTER;
                        tv = new AppCompatTextView(getContext());
                        tv.setShadowLayer(0, 0, 1,
                                Color.parseColor("#64000000"));
                        tv.setTextColor(Color.WHITE);
                        tv.setTextSize(24);
                        tv.setGravity(Gravity.CENTER);
                        overflowContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_light_dark_rect_6);
                        overflowContainer.setOnClickListener(this);
                        overflowContainer.setOnLongClickListener(new PhotoGroupLongClickListener(this, 1));
                        overflowContainer.addView(tv, tvParams);
                        tv.setText(String.format(Locale.US, "+ %d", imagesUrl.size() - size));
                    } else {
                        tv = (TextView) overflowContainer.getChildAt(0);
                        tv.setText(String.format(Locale.US, "+ %d", imagesUrl.size() - size));
                    }
                    addView(overflowContainer);
                }
            }
            requestLayout();
        }
    }

    private int getSingleImageMarginSize() {
        return DisplayUtils.dpToPx(getContext(), 17);
    }

    @Override
    public void onClick(View v) {
        // The child index is reported, so the overflow tile reports 5 or 9, the number of images
        // shown.
        int index = indexOfChild(v);
        OnPhotoClickListener photoClickListener = this.photoClickListener;
        if (photoClickListener != null) {
            photoClickListener.onItemClick(index);
        }
    }

    public void setPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @Deprecated
    public void setMaxPhotoNum(int max) {
        // do nothing
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every tile is inset by 1.3 dp on each side, leaving about 2.6 dp between neighbours.
        int divider = DisplayUtils.floatDpToPx(getContext(), 1.3f);
        int count = getChildCount();
        int width = getWidth();
        if (count == 1) {
            View view = getChildAt(0);
            if (singleImageWide) {
                int margin = getSingleImageMarginSize();
                int imageWidth = DisplayUtils.dpToPx(getContext(), 240);
                int imageHeight = DisplayUtils.dpToPx(getContext(), 320);
                if (LayoutUtils.isRtl(getContext())) {
                    // Right to left places the wide image against this view's end edge, measured
                    // from this view's width.
                    view.layout(width - imageWidth - margin,
                            0, width - margin, imageHeight);
                } else {
                    view.layout(margin, 0, imageWidth + margin, imageHeight);
                }
            } else {
                view.layout(0, 0, getWidth(), getHeight());
            }
        } else if (count == 4 || count == 2) {
            layoutGrid(divider, count, width);
        } else if (count == 5 || (count == 6 && hasSevenImages) || count == 8) {
            layoutGrid(divider, 2, width);
            int gridSize = width / 3;
            int bottomGridSize = width / 2;
            for (int i = 2; i < count; i ++) {
                View childView = getChildAt(i);
                // Child 2 maps to column 0 of the first small row, 3 to column 1, 4 to column 2,
                // and 5 to column 0 of the next row; e.g. width 600 puts child 2 at (2, 302, 198,
                // 498).
                int colNum = (i + 1) % 3;
                int rowNum = (i - 2) / 3;
                int left;
                int top;
                int right;
                int bottom;
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    left = width - gridSize * (colNum + 1) + divider;
                    top = bottomGridSize + gridSize * rowNum + divider;
                    right = width - gridSize * colNum - divider;
                    bottom = bottomGridSize + gridSize * (rowNum + 1) - divider;
                } else {
                    left = gridSize * colNum + divider;
                    top = bottomGridSize + gridSize * rowNum + divider;
                    right = gridSize * (colNum + 1) - divider;
                    bottom = bottomGridSize + gridSize * (rowNum + 1) - divider;
                }
                childView.layout(left, top, right, bottom);
            }
            // With seven URLs the overflow tile (child 5) is moved onto the third column of the
            // first small row, over the fifth image, instead of starting a new row.
            if (hasSevenImages) {
                View childView = getChildAt(5);
                int left;
                int top;
                int right;
                int bottom;
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    left = divider;
                    top = width / 2 + divider;
                    right = gridSize - divider;
                    bottom = width / 2 + gridSize - divider;
                } else {
                    left = gridSize * 2 + divider;
                    top = width / 2 + divider;
                    right = gridSize * 3 - divider;
                    bottom = width / 2 + gridSize - divider;
                }
                childView.layout(left, top, right, bottom);
            }
        } else {
            // All other counts, such as 3, 7 or 9, use a plain three-column grid with rows of
            // width / 3.
            int gridSize = width / 3;
            for (int i = 0; i < count && i < 9; i ++) {
                View childView = getChildAt(i);
                int colNum = i % 3;
                int rowNum = i / 3;
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    int left = width - gridSize * (colNum + 1) + divider;
                    int top = gridSize * rowNum + divider;
                    int right = width - gridSize * colNum - divider;
                    int bottom = gridSize * (rowNum + 1) - divider;
                    childView.layout(left, top, right, bottom);
                } else {
                    int left = gridSize * colNum + divider;
                    int top = gridSize * rowNum + divider;
                    int right = gridSize * (colNum + 1) - divider;
                    int bottom = gridSize * (rowNum + 1) - divider;
                    childView.layout(left, top, right, bottom);
                }
            }
            // Ten children means nine images plus the overflow tile, which is laid over the ninth
            // image in the last column of the third row.
            if (count == 10) {
                View childView = getChildAt(9);
                int left;
                int top;
                int right;
                int bottom;
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    left = width - gridSize * 3 + divider;
                    top = gridSize * 2 + divider;
                    right = width - gridSize * 2 - divider;
                    bottom = gridSize * 3 - divider;
                } else {
                    left = gridSize * 2 + divider;
                    top = gridSize * 2 + divider;
                    right = gridSize * 3 - divider;
                    bottom = gridSize * 3 - divider;
                }
                childView.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // The overflow tile is left out of the count, so seven URLs measure like five images and
        // more than nine like nine.
        childCount = Math.min(childCount, hasSevenImages ? 5 : 9);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (singleImageWide) {
            int imageWidth = DisplayUtils.dpToPx(getContext(), 240);
            int margin = getSingleImageMarginSize();
            width = imageWidth;
            // the measured width includes the start margin, the height uses the image width only
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(margin + width, MeasureSpec.EXACTLY);
        }
        int height = 0;
        if (childCount == 1) {
            height = (int) (width * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (childCount == 4 || childCount == 2) {
            // Two images make one row of half-width squares and four make two rows, so height is
            // width / 2 or width.
            height = width / 2;
            if (childCount == 4) {
                height = width;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (childCount == 5 || (childCount == 6 && hasSevenImages) || childCount == 8) {
            // A half-width row plus one or two third-width rows: 5/6 of the width for five images
            // and 7/6 for eight, e.g. 600 px gives 500 or 700 px.
            height = childCount == 8 ? (int) (width * 7f / 6) : (int) (width * 5f / 6);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            int gap = width / 3;
            // Rows of width / 3; e.g. seven or nine images need three rows, and three images need
            // one.
            height = (((childCount - 1) / 3) + 1) * gap;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnPhotoClickListener {

        void onItemClick(int index);
    }
}
