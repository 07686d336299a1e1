/*
 * Keeps the content container's FrameLayout gravity in line with the scroll view's height on every
 * global layout pass. The shared gravityRef records the last gravity applied, so the layout params
 * are rewritten only when the wanted gravity differs from it.
 */
package app.interest

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.fentedex.news.interest.InterestSettingsActivity
import kotlin.jvm.internal.Ref

class InterestSettingsGravityListener(
    private val activity: InterestSettingsActivity,
    private val gravityRef: Ref.ObjectRef<Int?>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    // Pins the container to the bottom while the scroll view is taller than it, else to the top.
    override fun onGlobalLayout() {
        with(activity.binding) {
            val container = viewContent

            val scrollViewHeight = scrollView.height
            val containerHeight = container.height

            if (scrollViewHeight > containerHeight) {
                // Rewriting layoutParams requests a new layout, which fires this listener again,
                // so the gravityRef check stops a repeat loop of identical updates.
                if (gravityRef.element != Gravity.BOTTOM) {
                    val params = container.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.BOTTOM
                    container.layoutParams = params
                    gravityRef.element = Gravity.BOTTOM
                }
            } else {
                // Equal heights also land here: with both at 800 the container goes to TOP.
                if (gravityRef.element != Gravity.TOP) {
                    val params = container.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    container.layoutParams = params
                    gravityRef.element = Gravity.TOP
                }
            }
        }
    }
}
