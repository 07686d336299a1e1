/*
 * Places circular child views in an overlapping horizontal row, forcing each child to a square of
 * twice the radius and shifting each one right by viewPadding from the one before. The constructor
 * reads the radius, spacing, visible count and draw order from attributes. onMeasure then sizes
 * the children and sums the width, and onLayout positions them. When startInsert is true the
 * drawing order is reversed, so earlier children are drawn over later ones.
 */
package com.fentedex.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.click3.ThemeAttrIds;
import app.display.DensityUtils;

import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:堆叠布局，圆形图片
 */
public class StackedCircleImageView extends ViewGroup {

    public float radius; //圆的半径
    public List<String> srcUrls = new ArrayList<>(); //地址
    public int borderSize = 0; //头像边框
    public int borderColor;
    public int maxCount = 3; //显示图片的个数
    public int childSize;
    public int viewPadding = 5; //子 view 之间的水平间距
    public Context context;
    /**
     * Reverses the child drawing order when true; read by getChildDrawingOrder.
     */
    public boolean startInsert = true;

    @SuppressLint("CustomViewStyleable")
    public StackedCircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //启用自定义子 view 绘制顺序
        setChildrenDrawingOrderEnabled(true);
        this.context = context;
        LayoutInflater.from(context);

        //读入属性
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ThemeAttrIds.gridAttrs);
        if (typedArray == null) return;
        // Radius defaults to 10px; childSize is derived from it only here, so calling setRadius
        // later does not change the child size.
        radius = typedArray.getDimension(3, 10f);
        // Spacing is read in pixels, default 5dp.
        float horizontalSpacing = typedArray.getDimension(5, DensityUtils.floatDpToPx(context, 5));
        // Falls back to 0 when the attribute is absent, replacing the field default 3; with 0, the
        // measured width without an exact spec is 0.
        maxCount = typedArray.getInteger(2, 0);
        startInsert = typedArray.getBoolean(4, true);
        borderSize = (int) typedArray.getDimension(1, 0f);
        borderColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        childSize = (int) (radius * 2);
        viewPadding = (int) horizontalSpacing;
        typedArray.recycle();

    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderSize() {
        return borderSize;
    }

    /**
     * With startInsert and three children, drawing position 0 gets child 2, so child 0 is drawn
     * last and sits on top.
     */
    @Override
    public int getChildDrawingOrder(int childCount, int index) {
        //当startInsert = true时，显示顺序反向，如传入startInsert => [1, 2, 3]，显示顺序会变成:[3, 2, 1]
        return startInsert ? childCount - index - 1 : index;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getRadius() {
        return radius;
    }

    public List<String> getSrcUrls() {
        return srcUrls;
    }

    public int getViewPadding() {
        return viewPadding;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        //自身的padding
        int paddingLeft = getPaddingLeft();
        // The running right edge starts from the left padding value and grows by the first
        // child's width, then by viewPadding per child; top padding is not applied.
        int paddingRight = getPaddingLeft();

        // Left and right both advance by viewPadding, so every child keeps its measured width and
        // overlaps the previous one, e.g. width 60 and spacing 20 give 0-60, 20-80, 40-100. All
        // children are laid out, not only the first maxCount.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            int viewWidthSize = view.getMeasuredWidth();
            int viewHeightSize = view.getMeasuredHeight();

            if (i != 0) {
                //当不是第一个view时，右边界只增加view之间的间隔
                viewWidthSize = viewPadding;
            }
            paddingRight += viewWidthSize;
            //布局顺序从左至右增加
            view.layout(paddingLeft, 0, paddingRight, viewHeightSize);
            paddingLeft += viewPadding;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); //父视图水平方向可使用的空间大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec); //父视图垂直方向可用空间
        int count = getChildCount(); //子View个数
        int sumWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            LayoutParams layoutParams = view.getLayoutParams();
            //测量view
            layoutParams.width = layoutParams.height = childSize;
            // Each child's layout params are overwritten with childSize before measuring, so sizes
            // set in XML are ignored.
            view.setLayoutParams(layoutParams);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            int viewMeasuredWidthSize = view.getMeasuredWidth();
            int viewMeasuredHeightSize = view.getMeasuredHeight();
            //x方向增加的padding
            if (i < maxCount) {
                // Only the first maxCount children add to the width: the first adds its full width
                // and each later one adds viewPadding, e.g. 60 + 20 + 20 = 100 for three 60px
                // children.
                sumWidth += i == 0 ?
                    viewMeasuredWidthSize : viewPadding;
            }

            // Height is the tallest child among all children, not only the first maxCount.
            maxHeight = maxHeight > viewMeasuredHeightSize ? maxHeight : viewMeasuredHeightSize;
        }

        //宽度使用累加的宽度，高度使用最大的高度
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize
                : sumWidth,
            heightMode == MeasureSpec.EXACTLY ? heightSize
                : maxHeight);
    }

    /**
     * The setters only store values; none of them requests layout or a redraw.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setSrcUrls(List<String> srcUrls) {
        this.srcUrls = srcUrls;
    }

    public void setStartInsert(boolean startInsert) {
        this.startInsert = startInsert;
    }

    public void setViewPadding(int viewPadding) {
        this.viewPadding = viewPadding;
    }
}
