/*
 * Lets one animator update listener drive several kinds of animated views. Each constructor stores
 * its target and a fixed kind code. onAnimationUpdate casts the target back by that code and
 * applies the animator's current value. The value type must match the branch: Int for kinds 1 and
 * 5, Float for 0, 2, 4 and 6. Otherwise the cast throws on the first frame.
 */
package app.callback3

import android.animation.ValueAnimator
import app.activity.MsgNotificationPopup
import app.device.CommonUtils
import app.util6.AppUtils
import com.fentedex.news.adapter.VoteOptionAdapter
import com.fentedex.news.download.floating.view.CircularProgressView
import com.fentedex.news.widget.DoubleClickTipView
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView
import com.galviza.gift.databinding.GiftItemGiftBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AnimatorUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    private val target: Any
    /**
     * Set only by the constructor and read only by the when in onAnimationUpdate; codes 0 to 6
     * each belong to one target type.
     */
    private val kind: Int


    constructor(b : CircularProgressView) : super() {
        kind = 1
        target = b
    }
    constructor(b : DoubleClickTipView) : super() {
        kind = 2
        target = b
    }
    constructor(b : VoteOptionAdapter.OptionViewHolder) : super() {
        kind = 0
        target = b
    }
    constructor(b : ValriLorLightView) : super() {
        kind = 5
        target = b
    }
    constructor(b : GiftItemGiftBinding) : super() {
        kind = 6
        target = b
    }

    constructor(b : MsgNotificationPopup) : super() {
        kind = 4
        target = b
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind) {
            0 -> {
                (target as VoteOptionAdapter.OptionViewHolder).run {
                    // Frames that arrive while the owning fragment is inactive are dropped, so its
                    // views are not touched then.
                    if(CommonUtils.isFragmentActive(adapter.fragment)) {
                        // The pattern multiplies by 100 and rounds, so 0.456f shows as "46%".
                        // Locale.US keeps the digits and sign fixed across device locales.
                        percentView.text = DecimalFormat("0%", DecimalFormatSymbols.getInstance(Locale.US)).format(animator.animatedValue as Float)
                        progressView.progress = animator.animatedValue as Float
                    }
                }
            }

            1 -> {
                target as CircularProgressView
                target.currentProgress = animator.animatedValue as Int
                // Only a field changes here, so invalidate() is what makes the view redraw with
                // it.
                target.invalidate()
            }

            2 -> {
                target as DoubleClickTipView
                target.progress = animator.animatedValue as Float
                target.invalidate()
            }

            4 -> {
                target as MsgNotificationPopup
                val value = animator.animatedValue as Float
                target.binding.run {
                    // At value 0 the popup sits 70dp above its rest spot and is transparent. At
                    // 0.25 it sits 52.5dp above with alpha 0.5. From 0.5 on it is fully opaque,
                    // and at 1 it is at rest.
                    this.root.translationY = (value - 1) * AppUtils.dipToPx(70)
                    this.root.alpha = Math.min(value * 2, 1F)
                }
            }
            5 -> {
                target as ValriLorLightView
                var position: Int = animator.animatedValue as Int
                // Twelve lamps: two lit pairs on opposite sides of the ring.
                if (target.imgList.isNotEmpty()) {
                    for (view in target.imgList) {
                        // Every lamp is reset first, so lamps lit on the last frame go dark.
                        view.setImageDrawable(target.drawableDef)
                    }
                    // The modulo lets the animated value run past 11. Position 3 lights lamps 3
                    // and 4, and 9 and 10 across the ring; imgList must hold at least twelve
                    // views.
                    target.imgList[position % 12].setImageDrawable(target.drawableLight)
                    target.imgList[(position + 1) % 12].setImageDrawable(target.drawableLightDouble)
                    target.imgList[(position + 6) % 12].setImageDrawable(target.drawableLight)
                    target.imgList[(position + 7) % 12].setImageDrawable(target.drawableLightDouble)
                }

            }

            6 -> {
                target as GiftItemGiftBinding
                // The same value goes to both axes, so the container scales evenly about its
                // pivot.
                target.infoContainer.scaleX = animator.animatedValue as Float
                target.infoContainer.scaleY = animator.animatedValue as Float
            }
        }
    }

}
