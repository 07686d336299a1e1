/*
 * Hosts one floating view inside the content frame of matching activities, driven by visibility
 * events from the builder's lifecycle callbacks. When a matching activity becomes visible, its
 * content FrameLayout is held weakly and the view is reattached there. When that activity is
 * hidden, the view is removed from that frame. show and hide set a visible flag that attachView
 * checks, so the view is added only while it is shown and a content frame is still reachable.
 */
package app.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference

class ActivityOverlay(builder: FloatingViewManager.FloatingViewBuilder) : FloatingView,
    ActivityLifecycleTracker.ActivityVisibilityListener {

    private val view: LayoutHostView
    private var contentRef: WeakReference<FrameLayout>? = null
    private var visible = false
    private val activityClasses: ArrayList<Class<out Activity>>
    private var listener: FloatingViewListener? = null

    init {
        view = LayoutHostView(
            builder.application,
            builder.position
        )
        activityClasses = builder.excludedActivities
        // From here on, this overlay receives onActivityVisible and onActivityHidden from the
        // builder's callbacks.
        builder.lifecycleCallbacks.listener = this
    }

    override fun onActivityVisible(activity: Activity) {
        if (isTargetActivity(activity)) {
            listener?.onActivityEvent(activity,"")
            val contentLayout = findContentLayout(activity)
            if (contentLayout != null) {
                if (contentRef != null) {
                    contentRef?.clear()
                }
            }
            // A failed lookup still stores a reference that yields null, so attachView then
            // returns at once.
            contentRef = WeakReference(contentLayout)
            attachView()
        }
    }

    override fun onActivityHidden(activity: Activity) {
        if (isTargetActivity(activity)) {
            detachView(findContentLayout(activity))
        }
    }

    override fun setListener(listener: FloatingViewListener) {
        this.listener = listener
    }

    fun attachView() {
        if (getContentLayout() == null) return
        // A View can have only one parent and addView would throw otherwise, so any previous
        // parent is dropped first, even when the overlay is hidden.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        if (visible && !ViewCompat.isAttachedToWindow(view)) {
            getContentLayout()?.addView(
                view,
                view.params
            )
        }
    }

    fun detachView(contentLayout: FrameLayout?) {
        if (contentLayout != null) {
            if (view.parent === contentLayout) {
                contentLayout.removeView(view)
            }
        }
        if (contentLayout != null) {
            if (contentRef?.get() === contentLayout) {
                contentRef?.clear()
                contentRef = null
            }
        }
    }

    fun findContentLayout(activity: Activity?): FrameLayout? {
        if (activity == null) return null
        try {
            // If the content view is not a FrameLayout, the cast throws and null is returned
            // below.
            return activity.window
                .decorView
                .findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getContentLayout(): FrameLayout? {
        return if (contentRef != null) contentRef?.get() else null
    }

    override fun getView(): View {
        return view.getView()
    }

    fun isTargetActivity(activity: Activity?): Boolean {
        for (clazz in activityClasses) {
            // Matching is by exact class name, so a subclass of a listed activity does not match,
            // and a null activity never matches.
            if (clazz.name == activity?.javaClass?.name) return true
        }
        return false
    }

    override fun hide() {
        visible = false
        detachView(getContentLayout())
    }

    override fun show() {
        visible = true
        attachView()
    }

}
