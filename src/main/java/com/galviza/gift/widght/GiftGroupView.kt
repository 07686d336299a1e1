/*
 * Arranges gift cells in a fixed four-column grid and tracks which cell is selected. setData fills
 * the grid from a list of Gift, reusing GiftView instances by position, and routes every cell's
 * clicks back to this group. onMeasure gives each child an exact cell size; onLayout places the
 * children by index, mirroring the positions for right-to-left layouts. Selection goes through
 * selectView, which tells selectListener before it marks the view. Callers must call
 * clearSelection themselves, because selecting a cell never unselects the others.
 */
package com.galviza.gift.widght

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.galviza.gift.data.Gift
import ext.dp

class GiftGroupView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Pool of GiftView instances indexed by grid position; setData reuses entries and appends new
     * ones but never shrinks the list.
     */
    val giftViews = ArrayList<GiftView>()

    var selectListener: OnSelectListener? = null

    init {
        // Lets children draw outside their own bounds instead of being clipped by this group.
        clipChildren = false
    }

    /**
     * Only clears the selected flag on every child; selectListener is not notified.
     */
    fun clearSelection() {
        for (index in 0 until childCount) {
            getChildAt(index).isSelected = false
        }
    }

    /**
     * Returns without notifying when the view is null or already selected, so repeat taps do
     * nothing; callback is true for clicks and false for setSelect.
     */
    fun selectView(giftView: GiftView?, callback: Boolean) {
        if (giftView == null || giftView.isSelected) {
            return
        }
        selectListener?.onSelect(giftView.data, callback)
        giftView.isSelected = true
    }

    /**
     * Only cells whose data has currency 5 and a non-null gift are touched; for quantity 3 the
     * count reads "x3".
     */
    fun refreshCounts() {
        for (index in 0 until childCount) {
            val giftView = getChildAt(index) as? GiftView
            val data = giftView?.data
            if (giftView != null && data != null && data.currency == 5) {
                giftView.gift?.run {
                    giftView.binding.freeCount.text = "x${quantity}"
                }
            }
        }
    }

    /**
     * Applies to the same currency-5 cells as refreshCounts; a negative time hides the label, and
     * any other time shows it as a countdown.
     */
    fun updateTimers() {
        for (index in 0 until childCount) {
            val giftView = getChildAt(index) as? GiftView
            val data = giftView?.data
            if (giftView != null && data != null && data.currency == 5) {
                giftView.gift?.run {
                    if (time < 0) {
                        giftView.binding.time.text = ""
                        giftView.binding.time.visibility = View.GONE
                    } else {
                        giftView.binding.time.visibility = View.VISIBLE
                        // Formats the remaining time as h:mm:ss or mm:ss, reusing the view's builder
                        val builder = giftView.formatBuilder
                        val formatter = giftView.formatter
                        var remaining = time
                        if (remaining == -1L) {
                            remaining = 0L
                        }
                        // Adding 500 rounds to the nearest second: 3,725,600 ms becomes 3726 s,
                        // which gives hours 1, minutes 2 and seconds 6.
                        val totalSeconds = (remaining + 500) / 1000
                        val seconds = totalSeconds % 60
                        val minutes = totalSeconds / 60 % 60
                        val hours = totalSeconds / 3600
                        builder.setLength(0)
                        // The hour field only appears when hours > 0, so 3726 s shows "1:02:06"
                        // while 65 s shows "01:05".
                        giftView.binding.time.text = (if (hours > 0L) {
                            formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            formatter.format("%02d:%02d", minutes, seconds)
                        }).toString()
                    }
                }
            }
        }
    }

    /**
     * Only the horizontal margins are subtracted from the cell width; vertical margins are
     * ignored, so a child fills the full cell height.
     */
    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams as FrameLayout.LayoutParams
        val widthMeasureSpec = getChildMeasureSpec(
            parentWidthMeasureSpec,
            lp.marginStart + lp.marginEnd,
            lp.width
        )
        val heightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            0,
            lp.height
        )
        child.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onClick(v: View?) {
        selectView(v as? GiftView, true)
    }

    // Lays the children out in a grid of four columns, mirrored for right-to-left layouts
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount == 0) {
            return
        }
        var sumWidth = 0
        var rowIndex: Int
        var columnIndex: Int
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Children fill the grid row by row, so index 5 goes to row 1, column 1.
            rowIndex = index / 4
            columnIndex = index % 4
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Only row 1 is shifted down by the 8dp gap that onMeasure keeps between the two rows.
            val childTop = (childHeight * rowIndex) + (if (rowIndex == 1) 8.dp() else 0)
            val childBottom = childTop + childHeight
            // The column stride is the child width plus both margins, which equals one cell width;
            // with a 240px cell, 8px margins and 20px start padding, column 2 starts at 480 + 20 +
            // 8 = 508.
            sumWidth = ((childWidth + child.marginEnd + child.marginStart) * columnIndex) +
                    paddingStart + child.marginStart

            var childLeft = sumWidth
            var childRight = sumWidth + childWidth
            // Reflects both edges around this view's horizontal center; in a 400px-wide view, a
            // child spanning 10..100 moves to 300..390.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                val center = (right - left) / 2
                val mirroredLeft = center - childRight + center
                childRight = center - childLeft + center
                childLeft = mirroredLeft
            }
            child.layout(childLeft, childTop, childRight, childBottom)
        }
    }

    /**
     * Each cell is one quarter of the padded width and half of the height left after the 8dp row
     * gap, so exactly two rows fill the view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        for (index in 0 until childCount) {
            measureChild(
                getChildAt(index),
                MeasureSpec.makeMeasureSpec(
                    (width - paddingStart - paddingEnd) / 4,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    (height - 8.dp()) / 2,
                    MeasureSpec.EXACTLY
                )
            )
        }
        // The group takes the size of the incoming specs as its own, whatever the children
        // measured.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Rebinds every cell: each gift is paired with the pooled view at its index, that view is
     * unselected and its click listener is reset; a null list just leaves the grid empty.
     */
    fun setData(list: ArrayList<Gift>?) {
        removeAllViews()
        list?.forEachIndexed { index, gift ->
            val view = if (index in giftViews.indices) {
                giftViews[index]
            } else {
                val subGiftView = GiftView(context)
                giftViews.add(subGiftView)
                subGiftView
            }
            // A pooled view may still be attached elsewhere, and addView would fail on a view that
            // has a parent.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            view.isSelected = false
            view.setOnClickListener(this@GiftGroupView)
            view.data = gift
            addView(view, generateDefaultLayoutParams().apply {
                marginStart = 4.dp()
                marginEnd = 4.dp()
            })
        }
        requestLayout()
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.selectListener = onSelectListener
    }

    /**
     * Finds the first child whose data equals the gift and selects it without flagging a click;
     * any other selection stays as it was.
     */
    fun setSelect(gift: Gift?) {
        if (gift == null) {
            return
        }
        for (index in 0 until childCount) {
            val giftView = getChildAt(index) as? GiftView
            if (giftView?.data == gift) {
                selectView(giftView, false)
                return
            }
        }
    }

    interface OnSelectListener {
        fun onSelect(data: Gift?, callback: Boolean)
    }

    /**
     * MATCH_PARENT lets measureChild size each child to its full cell minus the horizontal
     * margins.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

}
