/*
 * Drives many kinds of views from a single ValueAnimator listener type. Each constructor stores
 * its target and sets broker to a fixed code for that target's type. On every frame,
 * onAnimationUpdate uses broker to pick a branch. That branch casts the target back and applies
 * the animated value, as a height, width, progress, offset, rotation, scale or set of lit images.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.fentedex.news.widget.DoubleClickTipView
import com.fentedex.news.widget.TipView
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorView
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.gift.databinding.GiftItemTopGiftBinding
import com.galviza.gift.widght.GiftView
import app.activity.MsgNotificationPopup
import app.util6.AppUtils

class AnimatorUpdateHandler : ValueAnimator.AnimatorUpdateListener {

    /**
     * Set only by the constructors, from 0 to 8 according to the parameter type. Because of this,
     * the cast in each branch always matches the stored target.
     */
    val broker: Int

    val target: Any

    constructor(target: FrameLayout) {
        broker = 0
        this.target = target
    }

    constructor(target: DoubleClickTipView) {
        broker = 1
        this.target = target
    }

    constructor(target: TipView) {
        broker = 2
        this.target = target
    }

    constructor(target: MsgNotificationPopup) {
        broker = 3
        this.target = target
    }

    constructor(target: ValriLorLightView) {
        broker = 4
        this.target = target
    }

    constructor(target: ValriLorView) {
        broker = 5
        this.target = target
    }

    constructor(target: RoomMusicFragment) {
        broker = 6
        this.target = target
    }

    constructor(target: GiftItemTopGiftBinding) {
        broker = 7
        this.target = target
    }

    constructor(target: GiftView) {
        broker = 8
        this.target = target
    }



    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (broker) {
            // The animated Int becomes the layout height, and requestLayout makes the new height
            // take effect.
            0 -> (target as FrameLayout).run {
                val height = animation.animatedValue as Int
                layoutParams.height = height
                requestLayout()
            }
            1 -> (target as DoubleClickTipView).run {
                rippleProgress = animation.animatedValue as Float
                invalidate()
            }
            2 -> (target as TipView).run {
                progress = animation.animatedValue as Float
                // Alpha follows progress, so the tip fades in step with its progress.
                alpha = progress
                invalidate()
            }
            3 -> (target as MsgNotificationPopup).run {
                (animation.animatedValue as Float).let {
                    // At value 0 the layout sits one AppUtils.dipToPx(70) above its place with
                    // alpha 0. At 0.5 it is halfway down and alpha is already 1, because alpha is
                    // doubled and then capped at 1.
                    binding.rootView.translationY = (it - 1) * AppUtils.dipToPx(70)
                    binding.rootView.alpha = minOf(it * 2, 1f)
                }
            }
            4 -> (target as ValriLorLightView).run {
                // Doubling the step lights two adjacent pairs six apart on a ring of twelve: value
                // 3 gives i = 6, lighting images 6, 7, 0 and 1.
                val i = (animation.animatedValue as Int) * 2
                // Returns before any index lookup while no images are loaded.
                if (imgList.size == 0) return
                // Every image is reset to the default drawable first, so only the four picked
                // below stay lit.
                imgList.forEach {
                    it.setImageDrawable(drawableDef)
                }
                imgList[i % 12].setImageDrawable(drawableLight)
                imgList[(i + 1) % 12].setImageDrawable(drawableLight)
                imgList[(i + 6) % 12].setImageDrawable(drawableLight)
                imgList[(i + 7) % 12].setImageDrawable(drawableLight)
            }
            5 -> (target as ValriLorView).run {
                rotation = animation.animatedValue as Float
            }
            6 -> (target as RoomMusicFragment).run {
                var value = animation.animatedValue as Int
                // The root's params are read, given the animated width and assigned back, which
                // makes the view lay out again at that width.
                val layoutParams = getBinding().root.layoutParams
                layoutParams.width = value
                getBinding().root.layoutParams = layoutParams
            }
            7 -> (target as GiftItemTopGiftBinding).run {
                // Both axes take the same value, so the container scales uniformly.
                infoContainer.scaleX = animation.animatedValue as Float
                infoContainer.scaleY = animation.animatedValue as Float
            }
            else -> (target as GiftView).run {
                binding.rootView.scaleX = animation.animatedValue as Float
                binding.rootView.scaleY = animation.animatedValue as Float
            }
        }
    }

}
