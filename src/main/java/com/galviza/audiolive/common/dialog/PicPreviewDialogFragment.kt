/*
 * Shows a dialog that previews one picture, whose URL comes from the fragment arguments under
 * EXTRA_PIC_URL in onCreate and is loaded into a round image view when the dialog is built. The
 * window is made transparent and full screen, so the layout's root covers the whole display. A tap
 * on that root or on the close icon dismisses the dialog.
 */
package com.galviza.audiolive.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import app.support.GlideImageLoader
import com.tencent.qcloud.tuicore.R as TuiCoreR
import com.galviza.britenex.R
import com.galviza.ui_component.widget.CircleImageView

/**
 * @Description  头像预览浮层
 */
class PicPreviewDialogFragment : AppCompatDialogFragment() {
    /**
     * Null until onCreate finds arguments, and stays null when no URL was passed, in which case no
     * image load is started.
     */
    private var picUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            picUrl = it.getString("EXTRA_PIC_URL")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before setContentView, because the framework
        // rejects window features requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_pic_preview)
        val window = dialog.window
        if (null != window){
            dialog.setCanceledOnTouchOutside(true)
            // A transparent background with MATCH_PARENT width and height lets view_root fill the
            // screen, so a tap anywhere off the controls reaches its dismiss listener.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
        // 根布局
        dialog.findViewById<View>(R.id.view_root)!!.setOnClickListener {
            dismiss()
        }
        // 关闭按钮
        dialog.findViewById<View>(R.id.ic_close)!!.setOnClickListener {
            dismiss()
        }

        // 头像
        (dialog.findViewById<View>(R.id.iv_pic) as CircleImageView).apply {
            // TextUtils.isEmpty treats both null and an empty string as missing, so neither case
            // starts a Glide request; both drawable slots get the same default icon.
            if (!TextUtils.isEmpty(picUrl)) {
                GlideImageLoader.loadImageWithPlaceholder(
                    context,
                    picUrl,
                    this,
                    TuiCoreR.drawable.ic_default,
                    TuiCoreR.drawable.ic_default
                )
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
