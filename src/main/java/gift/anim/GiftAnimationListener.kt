/*
 * Drives a gift item's ValueAnimator. Type 0 scales infoContainer evenly by a Float value, and any
 * other type shows an Int value in countText. A value of the wrong type makes the cast throw.
 */
package gift.anim

import android.animation.ValueAnimator
import com.galviza.gift.databinding.GiftItemGiftBinding

internal class GiftAnimationListener(
    private val binding: GiftItemGiftBinding,
    private val type: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                binding.infoContainer.scaleX = animation.animatedValue as Float
                binding.infoContainer.scaleY = animation.animatedValue as Float
            }

            else -> {
                binding.countText.text = (animation.animatedValue as Int).toString()
            }
        }
    }

}
