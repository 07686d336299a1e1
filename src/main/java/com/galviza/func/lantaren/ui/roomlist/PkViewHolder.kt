/*
 * Shows a PK match tile. On a full bind it loads both sides' avatars and sizes the blue score
 * label by the blue side's share of the combined score. Taps open the PK's room through
 * ViewClickListener, and attaching the tile sends an impression report.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.lifecycle.LifecycleCoroutineScope
import app.callback3.ReportHelper
import app.newbie.ViewClickListener
import imageloader.loadImage
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemExplorePkBinding

class PkViewHolder(
    private val binding: ItemExplorePkBinding,
    @JvmField val label:String,
    scope: LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(
    binding.root
) {

    override fun onViewAttachedToWindow() {
        if (roomInfo != null && !TextUtils.isEmpty(label)) {
            ReportHelper.newReport("explore_pk_show").label(label).extra((bindingAdapterPosition).toString())
                .send()
        }
    }



    init {
        binding.root.setOnClickListener(ViewClickListener(this))
    }

    override fun bind(data: RoomInfo?, list: MutableList<Any>) {

        // Only a full bind updates the view; a bind with payloads leaves it unchanged.
        if (list.isEmpty()) {
            binding.iv1.loadImage(data?.pkInfo?.bluePkUserInfo?.headAvatar)
            binding.iv2.loadImage(data?.pkInfo?.redPkUserInfo?.headAvatar)

            val sbDown = data?.pkInfo?.bluePkUserInfo?.score ?: 0L
            val udUp = data?.pkInfo?.redPkUserInfo?.score ?: 0L

            // Blue 30 against red 70 gives 30 / 100 = 0.3 of the width for the blue label.
            val progress = if (udUp + sbDown == 0L) 0.5f else sbDown.toFloat() / (udUp + sbDown.toFloat())

            val left = binding.tvBlueScore
            val params = left.layoutParams as ConstraintLayout.LayoutParams
            // Clamping keeps both sides visible: blue 5 against red 95 gives 0.05, which is
            // widened to 0.1.
            params.matchConstraintPercentWidth = MathUtils.clamp(progress, 0.1f, 0.9f)
            left.layoutParams = params


        }
    }


}
