/*
 * Builds a notification view over the activity's content FrameLayout and shows or hides it with a
 * pair of 200 ms animators. Construction inflates the layout and posts a ConfigLoadTask to the
 * content layout. It also subscribes to NotificationEvent from RxBus, delivered on the main
 * thread. That subscription goes to the caller's addDisposable, so the owner controls how long it
 * lives. showAnimator makes the root visible when it starts, and hideAnimator hides it and clears
 * isShowing when it ends.
 */
package app.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.callback3.AnimatorUpdateHandler
import app.ui.anim.AnimatorUpdateHandler as HideAnimatorUpdateHandler
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.dispatch6.ConsumerDispatcher
import app.webbridge.ConfigLoadTask
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.PopImMsgNotificationBinding
import com.galviza.britenex.R
import io.reactivex.disposables.Disposable

class MsgNotificationPopup(
    val activity: BaseActivity,
    val handler: Handler,
    addDisposable: (Disposable) -> Boolean,
) {
    /**
     * Cleared here only at the end of hideAnimator.
     */
    var isShowing = false
    val binding: PopImMsgNotificationBinding
    val showAnimator: ValueAnimator
    val hideAnimator: ValueAnimator

    init {
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.pop_im_msg_notification, getContentLayout(activity), false)
        binding = PopImMsgNotificationBinding.bind(contentView)
        getContentLayout(activity)?.let { layout ->
            layout.post(ConfigLoadTask(layout, this))
        }
        addDisposable.invoke(
            RxBus.SingletonHolder.INSTANCE.observeEvents(NotificationEvent::class.java).compose(
                MainThreadTransformer.INSTANCE
            ).subscribe(
                ConsumerDispatcher(this)
            )
        )
        // Runs 0 to 1 while hideAnimator runs 1 to 0; each animator sends its updates to its own
        // handler, which receives this popup.
        showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener(AnimatorUpdateHandler(this@MsgNotificationPopup))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.root.isVisible = true
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200L
            addUpdateListener(HideAnimatorUpdateHandler(this@MsgNotificationPopup))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.root.isVisible = false
                    isShowing = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    /**
     * Any failure in the lookup or the FrameLayout cast is caught and turned into null. When that
     * happens, init skips posting ConfigLoadTask and inflates with no parent.
     */
    fun getContentLayout(activity: Activity): FrameLayout? {
        return try {
            return activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
