/*
 * A view that the user drags with a finger: it follows the pointer with y held inside the parent,
 * and on release or cancel it glides to the left or right edge. ACTION_DOWN records the start
 * position and the parent bounds, and stops any glide in progress; ACTION_UP snaps to an edge and
 * treats a short, quick gesture as a click. The glide is a PositionAnimator runnable that reposts
 * itself on the main looper until it reaches its target. On an orientation change, y is saved and
 * the edge snap is re-run once the parent has laid out again.
 */
package com.galviza.func.lantaren.ui.newbie.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import dimens.dipToPx
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class SweetFloatingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val STATE_IDLE = 0
        /**
         * Click distance limit in dp, converted with dipToPx when compared; CLICK_ESCAPE_TIME is
         * the click time limit in milliseconds.
         */
        private const val CLICK_OFFSET = 10
        private const val CLICK_ESCAPE_TIME = 150L
        /**
         * Glide duration in milliseconds: the time at which the animation ratio reaches 1.
         */
        private const val LAND_POSITION = 400L
    }

    /**
     * X/Y when touch down
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * touch pointer
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    /**
     * maxX is the largest x that keeps the view inside the parent (parent width minus own width);
     * maxY is the parent height. updateBounds refreshes both.
     */
    private var maxX = 0
    private var maxY = 0
    /**
     * Gap kept from the chosen edge; onLayout sets it to the larger of the start and end margins.
     */
    private var edgeMargin = 0

    private var downTime = 0L

    /**
     * true if the view at left of the parent
     */
    private var isAtLeftEdge = true

    /**
     * temp view's y, that will be restored... <br></br>
     * if position has changed just before switch orientation...
     */
    private var savedY = 0f

    private var animator: PositionAnimator? = PositionAnimator()
    private var onClickListener: OnClickListener? = null

    init {
        isClickable = true
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private fun snapToEdge(
        isAtLeft: Boolean,
        preserveRelativePosition: Boolean
    ) {
        // With isAtLeft false, the side is chosen by whether x lies in the left half of the travel
        // range, and it is stored in isAtLeftEdge; e.g. maxX=600 and x=250 picks left. With true,
        // isAtLeftEdge is left as it is.
        val targetAtLeftEdge = if (isAtLeft) true else (x < maxX / 2).also {
            isAtLeftEdge = it
        }
        animateTo(targetAtLeftEdge, preserveRelativePosition)
    }

    private fun animateTo(
        isAtLeft: Boolean,
        preserveRelativePosition: Boolean
    ) {
        val targetX = if (isAtLeft) edgeMargin.toFloat() else (maxX - edgeMargin).toFloat()
        var targetY = y
        // savedY is used once: when not preserving position and it is non-zero, it becomes the
        // target and is reset to 0.
        if (preserveRelativePosition || savedY == 0f) {
            // do nothing
        } else {
            targetY = savedY
            savedY = 0f
        }
        animator?.let {
            it.targetX = targetX
            // keep the target inside the parent's vertical bounds
            it.targetY = min(max(0f, targetY), (maxY - height).toFloat())
            // Resetting startTime makes run's ratio start from 0.
            it.startTime = System.currentTimeMillis()
            it.handler.post(it)
        }
    }

    private fun updateBounds() {
        val parentView = parent as? ViewGroup ?: return
        maxX = parentView.width - width
        maxY = parentView.height
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                touchOffsetX = event.rawX
                touchOffsetY = event.rawY
                downTime = System.currentTimeMillis()
                updateBounds()
                // Stops a pending glide so it does not move the view under the finger.
                animator?.let { it.handler.removeCallbacks(it) }
            }

            MotionEvent.ACTION_UP -> {
                // Clearing savedY makes the snap keep the release y rather than an older saved
                // one.
                savedY = 0f
                snapToEdge(false, false)
                val edgeCostTime = System.currentTimeMillis() - downTime
                val edgeDistance =
                    sqrt((y - startY).toDouble().pow(2.0) + (x - startX).toDouble().pow(2.0))
                // snapToEdge only posts the runnable, so x and y are still the release position
                // here; e.g. 100ms held and 5px moved is a click if 10dp exceeds 5px.
                val isClick =
                    edgeCostTime < CLICK_ESCAPE_TIME && edgeDistance < CLICK_OFFSET.dipToPx()
                if (isClick) {
                    onClickListener?.onClick(this)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // x follows the finger without limits; only y is clamped, to the range
                // 0..maxY-height.
                x = startX + event.rawX - touchOffsetX
                val newY = startY + event.rawY - touchOffsetY
                val topClampedY = if (newY < 0) 0f else newY
                y = if (topClampedY > maxY - height) (maxY - height).toFloat() else topClampedY
            }

            MotionEvent.ACTION_CANCEL -> {
                savedY = 0f
                snapToEdge(false, false)
            }
        }
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //orientation changed
        if (parent != null) {
            val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isLandscape) {
                // y is saved when going to landscape, where the animation keeps the current y; a
                // later non-preserving animateTo (back in portrait) restores it unless a release
                // cleared it first.
                savedY = y
            }
            (parent as ViewGroup).post {
                updateBounds()
                animateTo(isAtLeftEdge, isLandscape)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Allows zero or one child.
        require(childCount <= 1) { "child Count must be 1" }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val endMargin = marginEnd
        val startMargin = marginStart
        edgeMargin = endMargin.coerceAtLeast(startMargin)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
        // onTouchEvent never calls super, so clicks reach the stored listener only through its own
        // click detection.
        post { isClickable = false }
    }

    private inner class PositionAnimator : Runnable {
        var targetX = 0f
        var targetY = 0f
        var startTime = 0L
        val handler = Handler(Looper.getMainLooper())

        override fun run() {
            // Moves the view only while its root is attached to a parent.
            if (rootView != null) {
                if (rootView.parent != null) {
                    val now = System.currentTimeMillis()
                    // ratio is elapsed time over 400ms, capped at 1, and each run moves that
                    // fraction of the remaining gap; e.g. at 100ms the ratio is 0.25, so a 200px
                    // gap closes by 50px. At ratio 1 the view lands on the target and the runnable
                    // stops reposting.
                    val ratio =
                        now.minus(startTime).toFloat().div(LAND_POSITION.toFloat())
                            .coerceAtMost(1f)
                    val deltaX = targetX - this@SweetFloatingView.x
                    val deltaY = targetY - this@SweetFloatingView.y

                    x += ratio.times(deltaX)
                    y += ratio.times(deltaY)
                    if (ratio < 1.0f) {
                        handler.post(this)
                    }
                }
            }
        }
    }
}
