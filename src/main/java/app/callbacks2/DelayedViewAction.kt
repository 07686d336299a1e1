/*
 * A Runnable posted with a view either spins that view or sets up the BottomSheetBehavior on the
 * view's parent so the sheet shows the view's full height. Both sheet branches read the view's
 * measured size, so the action has to run after layout.
 */
package app.callbacks2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentedex.news.tribe.TribeHomePageActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment

/**
 * Runs a posted view action chosen by [type]: 0 spins the view, 1 and any other
 * value size the enclosing bottom sheet to the view's measured height.
 */
class DelayedViewAction(val view: View, val type: Int) : Runnable {
    /**
     * measuredHeight stays 0 until the view has been measured, so running this before layout would
     * set peekHeight to 0.
     */
    override fun run() {
        when (type) {
            0 -> {
                // The pivot at 0.5 of the view's own size turns it about its centre.
                val rotateAnimation = RotateAnimation(
                    0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    fillAfter = true
                    duration = 1000
                    // repeatCount 2 gives three turns of 1000 ms each, about 3000 ms in all, and
                    // fillAfter keeps the last frame, which is the 360° position.
                    repeatCount = 2
                    interpolator = AccelerateInterpolator()
                }
                view.startAnimation(rotateAnimation)
            }
            // Works like the else branch, and also gives the parent a transparent background.
            1 -> {
                (view.parent as View).let { view ->
                    view.background = ColorDrawable(Color.TRANSPARENT)
                    // The parent's layout params must be CoordinatorLayout.LayoutParams, and any
                    // behavior that is not a BottomSheetBehavior throws here, while a null
                    // behavior skips the setup.
                    val behavior = (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                    if (behavior != null) {
                        // this.view is the Runnable's view, because the lambda parameter named
                        // view is the parent.
                        behavior.peekHeight = this.view.measuredHeight
                        // With skipCollapsed set, a sheet that is being hidden goes from expanded
                        // straight to hidden without stopping at the peek height.
                        behavior.skipCollapsed = true
                    }
                }
            }
            else -> {
                PayChannelDialogFragment.TYPE_DEFAULT
                (view.parent as View).let { view ->
                    val behavior = (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                    if (behavior != null) {
                        behavior.peekHeight = this.view.measuredHeight
                        behavior.skipCollapsed = true
                    }
                }
            }
        }
    }
}
