/*
 * Keeps one screen's header in step with how far its AppBarLayout has collapsed. Each constructor
 * stores a screen together with a numeric kind, and the listener is then registered on that
 * screen's app bar. On every offset change, onOffsetChanged picks a branch from kind and casts
 * target back to the stored type. Depending on the screen, that branch tints the title bar
 * background, resizes the video view to the visible bar height, reports a 0–1 collapse fraction to
 * a callback, or fades the header and moves tab layouts.
 */
package app.follow.ui

import android.view.ViewGroup
import com.fentedex.news.follow.homepage.LocationActivity
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity
import com.fentedex.news.specialtopic.SpecialTopicActivity
import com.fentedex.news.video.ui.VideoDetailActivity
import com.google.android.material.appbar.AppBarLayout
import com.news.player.widget.BaseVideoView
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.ui.UserRoomInfoFragment
import com.galviza.britenex.R
import com.galviza.wallet.fragment.AristocracyParentFragment
import app.util9.StatusBarUtils
import display.DensityUtils
import kotlin.math.abs

/**
 * Reacts to app bar scrolling; [kind] selects which screen [target] is.
 */
class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Set once by the constructor as 0–5, in the order LocationActivity,
     * NewsTopicHomepageActivity, SpecialTopicActivity, VideoDetailActivity, GradualFragment,
     * AristocracyParentFragment; because each typed constructor sets kind and target together, the
     * cast in each branch matches the stored object.
     */
    val kind: Int
    val target: Any

    constructor(l: LocationActivity) {
        kind = 0
        target = l
    }

    constructor(l: NewsTopicHomepageActivity) {
        kind = 1
        target = l
    }

    constructor(l: SpecialTopicActivity) {
        kind = 2
        target = l
    }

    constructor(l: VideoDetailActivity) {
        kind = 3
        target = l
    }

    constructor(l: GradualFragment) {
        kind = 4
        target = l
    }

    constructor(l: AristocracyParentFragment) {
        kind = 5
        target = l
    }

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int,
    ) {
        // Every branch except 3 dereferences appBarLayout with !!, so a null layout passed to
        // those kinds throws.
        when (kind) {
            0 -> {
                val l = target as LocationActivity
                // verticalOffset runs from 0 (expanded) down to -totalScrollRange, so alpha runs
                // from 0 to 1; e.g. -150 over a range of 300 gives 0.5. alpha.toInt() truncates,
                // so it is 0 for any partial scroll and 1 only when fully collapsed, which gives
                // 128 or 255 in the expression.
                val alpha =
                    (-verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                l.binding.titleBar.bgView.setBackgroundColor(
                    ((alpha.toInt() * 127 + 128) shl 24) or 0x1b1e25
                )
            }

            1 -> {
                val l = target as NewsTopicHomepageActivity
                val alpha =
                    (-verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                l.binding.titleBar.bgView!!.setBackgroundColor(
                    ((alpha.toInt() * 127 + 128) shl 24) or 0x1b1e25
                )
            }

            2 -> {
                val l = target as SpecialTopicActivity
                val alpha =
                    (-verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                l.binding.titleBar.bgView!!.setBackgroundColor(
                    ((alpha.toInt() * 127 + 128) shl 24) or 0x1b1e25
                )
            }

            3 -> {
                val l = target as VideoDetailActivity
                val layoutParams =
                    (l.findViewCached(R.id.videoView) as BaseVideoView).layoutParams

                // verticalOffset is zero or negative, so this is the part of the app bar still on
                // screen; e.g. a bar 600 px tall scrolled by -200 gives 400.
                val height = (l.findViewCached(R.id.appbar_layout) as AppBarLayout).height + verticalOffset

                // Keep the video view as tall as the visible part of the app bar
                if (layoutParams.height != height) {
                    // Reassigning layoutParams is what makes the view apply the new height; the
                    // guard skips that when the height has not changed.
                    layoutParams.height = height
                    (l.findViewCached(R.id.videoView) as BaseVideoView).layoutParams = layoutParams
                }
            }

            4 -> {
                val l = target as GradualFragment
                // UserRoomInfoFragment instances never receive the offset callback; all other
                // GradualFragments do.
                if (l !is UserRoomInfoFragment) {
                    // abs makes the fraction positive: an offset of -150 over a range of 300
                    // reports 0.5. A null offsetCallback means nothing is reported.
                    val offset =
                        abs(1f * verticalOffset) / appBarLayout!!.totalScrollRange
                    l.offsetCallback?.invoke(offset)
                }
            }

            else -> {
                val l = target as AristocracyParentFragment
                val alpha =
                    (-verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                // The header is fully opaque when expanded (alpha 0 gives 1) and fully transparent
                // when collapsed (alpha 1 gives 0).
                l.getBinding().headerLayout.alpha = (1 - alpha)

                // For each child fragment, the tab layout's bottom margin is set to how far that
                // fragment's root sits below the fixed top area in window coordinates.
                for (f in l.aristocracyFragments) {
                    val marginTop = DensityUtils.dp2px(48f) + DensityUtils.dp2px(50f)
                    val realMarginTop = marginTop + StatusBarUtils.getStatusBarHeight(f.context)
                    // Fragments whose binding, root or tabLayout is null are skipped with continue
                    // and keep their current margin.
                    val binding = f.binding ?: continue
                    val root = binding.root ?: continue
                    val location = intArrayOf(0, 0)
                    root.getLocationInWindow(location)
                    // The fixed area is 48 dp plus 50 dp plus the status bar height; e.g. if it
                    // comes to 300 px and the root is at window y 450, the bottom margin becomes
                    // 150.
                    val y = location[1] - realMarginTop
                    val binding1 = f.binding ?: continue
                    val tabLayout = binding1.tabLayout ?: continue
                    val layoutParams =
                        tabLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = y
                    tabLayout.layoutParams = layoutParams
                }
            }
        }
    }
}
