/*
 * Draws a vertical volume bar and turns touches on it into a volume from 0 to 100. The only
 * position state is top, the distance from the control area's top edge to the top of the filled
 * bar. Touches and setVolume write top through setTopInt, which clamps it and schedules a redraw,
 * and the volume getter turns it back into a percentage. onDraw paints the background, then the
 * bar with a paint whose bitmap shader onSizeChanged builds from the pattern, then the muted or
 * active icon. onTouchEvent reports changed values to an optional OnScrubListener.
 */
package com.galviza.func.lantaren.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.math.MathUtils
import resources.StyleableIds
import units.dipToPx

/**
 * A vertical volume slider drawn with a background, a pattern-filled bar and active/muted icons.
 */
class SoundView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Pixels below the control's top edge inside the padding: 0 means a full bar (volume 100), and
     * the control height means an empty bar (volume 0).
     */
    private var top = 0f
    private var background: Drawable? = null
    private var pattern: Drawable? = null
    private var activeIcon: Drawable? = null
    private var mutedIcon: Drawable? = null
    private val paint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        textAlign = Paint.Align.LEFT
    }
    /**
     * Starts at -1, which the getter never returns, so the first press is always reported.
     */
    private var lastVolume: Int = -1
    private var scrubListener: OnScrubListener? = null

    init {
        // Attributes are read by index. The background and pattern get this view as their callback
        // so they can ask it to redraw, while the icons do not.
        context.obtainStyledAttributes(attrs, StyleableIds.extraAttrs, 0, 0).run {
            if (hasValue(0)) {
                background = getDrawable(0)?.apply { callback = this@SoundView }
            }
            if (hasValue(2)) {
                pattern = getDrawable(2)?.apply { callback = this@SoundView }
            }
            if (hasValue(3)) {
                activeIcon = getDrawable(3)
            }
            if (hasValue(1)) {
                mutedIcon = getDrawable(1)
            }
            recycle()
        }
    }

    /**
     * Example: a control height of 200 and top of 50 give percent = 150/200 = 0.75, so 75; the
     * result is truncated, not rounded. A control height of 0 gives 0/0 = NaN, which toInt turns
     * into 0.
     */
    private val volume: Int
        get() {
            val controlHeight = (height - paddingTop - paddingBottom).toFloat()
            val percent: Float = (controlHeight - top) / controlHeight
            return (percent * 100).toInt()
        }

    private fun setTopInt(top: Float) {

        // The clamp keeps the volume within 0..100, and a redraw is scheduled only when the value
        // actually changes.
        val tempTop = MathUtils.clamp(top, 0f, (height - paddingTop - paddingBottom).toFloat())
        if (this.top != tempTop) {
            this.top = tempTop
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width
        val h = height
        val controlWidth = width - paddingLeft - paddingRight
        val controlHeight = height - paddingTop - paddingBottom

        background?.let {
            it.setBounds(0, 0, w, h)
            it.draw(canvas)
        }
        // The bar runs from the current top down to the control's bottom, so it grows upward as
        // the volume rises.
        canvas.drawRoundRect(
            paddingLeft.toFloat(),
            paddingTop + top,
            (paddingLeft + controlWidth).toFloat(),
            (paddingTop + controlHeight).toFloat(),
            4.dipToPx.toFloat(),
            4.dipToPx.toFloat(),
            paint
        )

        // Both icons fill a square as wide as the view at its bottom edge, drawn after the bar so
        // they sit over it.
        if (volume == 0) {
            mutedIcon?.let {
                it.setBounds(0, h - w, w, h)
                it.draw(canvas)
            }
        } else {
            activeIcon?.let {
                it.setBounds(0, h - w, w, h)
                it.draw(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The pattern is rasterised once per size change into a shader that is clamped rather than
        // tiled, and shifted by the start and top padding so the bitmap begins at the control's
        // corner.
        pattern?.let {
            val bitmap = pattern?.toBitmap(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom, null)
            if (bitmap != null) {
                val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                val matrix = Matrix()
                matrix.setTranslate(paddingStart.toFloat(), paddingTop.toFloat())
                shader.setLocalMatrix(matrix)
                paint.shader = shader
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // DOWN and MOVE call the listener only when the integer volume differs from lastVolume, so
        // a press that lands on the last reported value sends no start. UP and CANCEL do not move
        // the bar; they always report the release at the current position and flag a cancel.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                setTopInt(event.y - paddingTop)
                val newVolume = volume
                if (lastVolume != newVolume) {
                    scrubListener?.onScrubStart(this, newVolume)
                    lastVolume = newVolume
                }
            }

            MotionEvent.ACTION_MOVE -> {
                setTopInt(event.y - paddingTop)
                val newVolume = volume
                if (lastVolume != newVolume) {
                    scrubListener?.onScrubMove(this, newVolume)
                    lastVolume = newVolume
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val newVolume = volume
                scrubListener?.onScrubRelease(this, newVolume, event.action == MotionEvent.ACTION_CANCEL)
                lastVolume = newVolume
            }
        }
        // Returning true, DOWN included, keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Sets the volume
     * @param volume 0-100 value
     */
    fun setVolume(volume: Int) {
        // Example: a control height of 200 and a volume of 30 give top = 200 - 0.3 * 200 = 140.
        // lastVolume is left unchanged, so the listener is not told.
        val controlHeight = (height - paddingTop - paddingBottom).toFloat()
        val top = controlHeight - (volume / 100f) * controlHeight
        setTopInt(top)
        postInvalidate()
    }

    /**
     * Returns the [OnScrubListener].
     */
    fun getOnScrubListener(): OnScrubListener? {
        return scrubListener
    }

    /**
     * Sets the [OnScrubListener].
     */
    fun setOnScrubListener(listener: OnScrubListener?) {
        scrubListener = listener
    }

    /**
     * An interface to listen for touch events.
     */
    interface OnScrubListener {
        fun onScrubStart(soundView: SoundView, progress: Int)
        fun onScrubMove(soundView: SoundView, progress: Int)
        fun onScrubRelease(soundView: SoundView, progress: Int, cancel: Boolean)
    }
}
