/*
 * Builds a full-screen, transparent, title-less dialog offering to exit or keep the room, closing
 * on outside touches and keeping the soft keyboard hidden. Devices whose DevicePerformance level
 * is above 12 fill the background image through ScreenshotBlurCoroutine in the fragment's
 * lifecycle scope; other devices get a plain color. Clicks on the exit button, keep button and
 * root view go to listener objects built around this fragment, and ExitListener is the callback
 * shape the host supplies through listener.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.observer.ExitDialogClickListener
import app.observer.ScreenshotBlurCoroutine
import com.galviza.britenex.R
import app.util5.DevicePerformance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.newbie.ViewClickListener

class ExitRoomDialogFragment : AppCompatDialogFragment() {
    companion object {
        const val NO_ACTION = 0
    }

    @JvmField
    var listener: ExitListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The content view must be set before the findViewById calls below; otherwise they return
        // null and the listener setup fails.
        dialog.setContentView(R.layout.fragment_exit_room)
        dialog.window?.let { window ->
            //点击空白区域关闭弹窗
            dialog.setCanceledOnTouchOutside(true)
            //弹窗弹出时隐藏软键盘
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            //透明背景
            window.setBackgroundDrawable(ColorDrawable(0))
            // The edited attributes are assigned back to the window, which is what applies the
            // gravity and full-screen size.
            window.attributes.let {
                //控制弹窗弹出的位置，默认居中
                it.gravity = Gravity.CENTER
                //设置窗口宽度为全屏
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                //设置窗口高度为全屏
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                //将属性设置给窗体
                window.attributes = it
            }
        }

        val tvExit = dialog.findViewById<View>(R.id.iv_exit)!!
        val tvKeep = dialog.findViewById<View>(R.id.iv_keep)!!
        // The cast throws if the layout's iv_bg is not an AppCompatImageView.
        val iv_bg = dialog.findViewById<View>(R.id.iv_bg) as AppCompatImageView
        val viewRoot = dialog.findViewById<View>(R.id.view_root)!!
        if (DevicePerformance.performanceLevel() > 12) {
            // The coroutine body is a compiled suspend lambda, launched as one.
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = ScreenshotBlurCoroutine(this, iv_bg, null) as suspend CoroutineScope.() -> Unit)
        } else {
            iv_bg.setBackgroundColor(resources.getColor(R.color.color_00_50))
        }
        // The same listener class serves the exit button with 0 and the root view with 1, so the
        // integer tells the two sources apart.
        tvExit.setOnClickListener(ExitDialogClickListener(this, 0))
        tvKeep.setOnClickListener(ViewClickListener(this))
        viewRoot.setOnClickListener(ExitDialogClickListener(this, 1))
        return dialog
    }

    /**
     * The host implements onExit and onKeep to learn which choice was made.
     */
    interface ExitListener {
        fun onExit()
        fun onKeep()
    }
}
