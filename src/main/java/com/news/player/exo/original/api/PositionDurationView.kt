/*
 * Shows a "position/duration" label that slides horizontally across a ConstraintLayout as playback
 * moves forward. Calls to setPositionAndDuration from PlayerManager are passed to
 * updatePositionDuration. That method turns the ratio of position to duration into the label's
 * horizontal bias and sets the label's text.
 */
package com.news.player.exo.original.api

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.britenex.R
import player.PlayerManager

/**
 * The `context!!` throws a NullPointerException if a null context is passed in, even though the
 * parameter type allows null.
 */
class PositionDurationView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs, 0), PlayerManager {
    private val textView: TextView
    init {
        inflate(context, R.layout.layout_position_duration, this)
        textView = findViewById<TextView>(R.id.text)!!

        // In the layout editor, sample values are shown. With 1000 of 2000, the bias is 0.5 and
        // the label reads "01:30/02:00".
        if (isInEditMode) {
            updatePositionDuration(1000, 2000, "01:30", "02:00")
        }
    }

    override fun setPositionAndDuration(position: Long, duration: Long, stringForPosition: String, stringForDuration: String) {
        updatePositionDuration(position, duration, stringForPosition, stringForDuration)
    }

    fun updatePositionDuration(position: Long, duration: Long, stringForPosition: String, stringForDuration: String) {
        // If position or duration is zero or negative, nothing is updated. The label keeps its
        // last bias and text, and there is no division by zero.
        if (position <= 0 || duration <= 0) {
            return
        }
        // The bias runs from 0 at the start edge to 1 at the end edge. For example, position 30000
        // and duration 120000 give a bias of 0.25.
        val bias = position.toFloat() / duration
        val layoutParams = textView.layoutParams as LayoutParams
        layoutParams.horizontalBias = bias
        // The layout params are assigned back to the view so that the new bias triggers a layout
        // pass.
        textView.layoutParams = layoutParams

        textView.text = "$stringForPosition/$stringForDuration"
    }

    fun setTextBackgroundResource(@DrawableRes resId: Int) {
        textView.setBackgroundResource(resId)
    }
}
