/*
 * Pops the room's cover up large and round below the tapped view, when the anchor head of the
 * room info dialog is tapped. A tap outside closes it.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.galviza.britenex.R
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.ui_component.widget.CircleImageView

class CirclePopWindow {
    var roomInfo: RoomInfo? = null

    fun pop(context: Context, anchor: View) {
        val size = (context.resources.displayMetrics.density * 160).toInt()
        val image = CircleImageView(context, null)
        Glide.with(context).load(roomInfo?.roomCover).placeholder(R.drawable.ic_default)
            .error(R.drawable.ic_default).into(image)
        PopupWindow(image, size, size, true).apply {
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }
}
