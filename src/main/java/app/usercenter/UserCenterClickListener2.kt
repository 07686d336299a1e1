/*
 * Handles three kinds of clicks on the user-center screen with one listener class, chosen by type:
 * 0 closes the host activity, 1 builds the more-menu popup and drops it below the clicked view,
 * and any other value opens the report page for the shown user. The popup made in branch 1 is kept
 * in the fragment's popupMenuWindow, which is how the report branch can dismiss it later. Branch 1
 * and the report branch each send a report event after acting.
 */
package app.usercenter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.PopupWindowCompat
import com.melnorix.user.ui.UserCenterFragment
import com.galviza.audiolive.common.report.ReportBuilder
import app.gameconfig.WebUrls
import app.util5.AppLanguage
import app.widget.PopupMenuWindow
import track.EventTracker

class UserCenterClickListener2 : View.OnClickListener {
    val type: Int
    val fragment: UserCenterFragment

    constructor(fragment: UserCenterFragment, type: Int) {
        this.type = type
        this.fragment = fragment
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                with(fragment) {
                    activity?.finish()
                }
            }
            1 -> {
                with(fragment) {
                    val context = requireContext()
                    EventTracker.track(105)
                    val popMenu = PopupMenuWindow(context)
                    // Stored before the menu is filled so the report action, handled later by this
                    // same class, can dismiss it; popMenuViews is read only after initPopMenu()
                    // has run.
                    popupMenuWindow = popMenu
                    initPopMenu()
                    val menuViews = popMenuViews
                    popMenu
                        .binding
                        .llContainerMenu
                        .run {
                            // A menu view may still be attached to an earlier container, and a
                            // View can have only one parent, so each is detached first; addView
                            // would otherwise throw.
                            removeAllViews()
                            menuViews?.forEach { view ->
                                if (view.parent != null) {
                                    (view.parent as ViewGroup).removeView(view)
                                }
                                addView(view, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ))
                            }
                        }
                    // UNSPECIFIED specs ignore the sizes passed in, so the content reports its
                    // natural size; the popup width is then set to that measured width so the
                    // window wraps the menu.
                    popMenu.contentView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            View.MeasureSpec.getSize(popMenu.contentView.width),
                            View.MeasureSpec.UNSPECIFIED
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            View.MeasureSpec.getSize(popMenu.contentView.height),
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    popMenu.width = popMenu.contentView.measuredWidth

                    // Anchored to the clicked view with no offset and aligned at its start edge.
                    PopupWindowCompat.showAsDropDown(
                        popMenu,
                        v,
                        0,
                        0,
                        Gravity.START
                    )

                    ReportBuilder().eventName("profile_more_click")
                        .itemId("")
                        .refer("")
                        .actionParam("")
                        .label("")
                        .extra("")
                        .extra1("")
                        .extra2("")
                        .extra3("")
                        .send()
                }
            }
            else -> {
                with(fragment) {
                    val uiBusService = AppLanguage.instance.uiBusService
                    // Without a uiBusService no page opens, but the popup is still dismissed and
                    // the event still sent.
                    if (uiBusService != null) {
                        uiBusService.openUri(WebUrls.userReportUrl(getUserId()), null)
                    }
                    popupMenuWindow?.dismiss()


                    ReportBuilder().eventName("profile_report")
                        .itemId("")
                        .refer("")
                        .actionParam("")
                        .label("")
                        .extra("")
                        .extra1("")
                        .extra2("")
                        .extra3("")
                        .send()
                }
            }
        }
    }
}
