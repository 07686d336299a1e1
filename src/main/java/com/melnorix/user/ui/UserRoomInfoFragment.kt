/*
 * Builds a user's room page from three routed fragments that share the userId argument.
 * MyRoomFragment fills a header inflated from user_room_top_layout, and two RoomListFragment
 * instances, joined and following, are the pages behind a custom tab bar. Each child and binding
 * is lazy, so it is created on first access and reused after that. The tab bar binds to
 * binding.viewPager, and its titles are in the same order as getFragments: index 0 is joined and
 * index 1 is following.
 */
package com.melnorix.user.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import titlebar.TitleBarUtils
import app.util6.AppUtils
import router.Router

/**
 * @ClassName UserRoomInfoFragment
 */
@Route(path = "/user/UserRoomInfoFragment")
class UserRoomInfoFragment : GradualFragment() {

    private val titleBarBinding by lazy {
        WidgetTitleBarContainerBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the arguments; a missing bundle or key gives an empty string.
     */
    private val userId by lazy {
        arguments?.getString("userId", "") ?: ""
    }

    private val joinedRoomsFragment: Fragment by lazy {
        Router.getInstance().build("/LantaRen/RoomListFragment")
            .withString("type", "joined")
            .withBoolean("fromUser", true)
            .withString("userId", userId).navigation() as Fragment
    }

    private val followingRoomsFragment: Fragment by lazy {
        Router.getInstance().build("/LantaRen/RoomListFragment")
            .withString("type", "following")
            .withBoolean("fromUser", true)
            .withString("userId", userId).navigation() as Fragment
    }

    /**
     * Reading this lazy value wires the tab bar to binding.viewPager, so it can only be read once
     * that binding is available.
     */
    private val customTabBinding by lazy {
        WidgetCustomTabContainerBinding.inflate(layoutInflater).apply {
            // Array(2) maps index 0 to the joined title and index 1 to the following title, so the
            // else branch is never reached.
            this.tabBar.setupWithPager(binding.viewPager, Array(2) {
                when (it) {
                    0 -> {
                        FwApp.appContext.resources.getString(R.string.user_joined) ?: ""
                    }
                    1 -> {
                        FwApp.appContext.resources.getString(R.string.user_following) ?: ""
                    }
                    else -> {
                        ""
                    }
                }
            }, true)
        }
    }

    private val myRoomFragment: Fragment by lazy {
        Router.getInstance().build("/LantaRen/MyRoomFragment")
            .withBoolean("fromUser", true)
            .withString("userId", userId).navigation() as Fragment
    }

    override fun getToolbarView() = titleBarBinding.root

    /**
     * Throws a NullPointerException naming the resource when fl_top_container or v_status_bar is
     * missing from the inflated layout.
     */
    override fun getTopContainerView(): View {
        val view = layoutInflater.inflate(R.layout.user_room_top_layout, null, false)

        val flTopContainer = R.id.fl_top_container
        val vLine = R.id.v_status_bar
        val linearLayout: FrameLayout? = ViewBindings.findChildViewById(view, flTopContainer)
        if (linearLayout != null) {
            val separationLine: View? = ViewBindings.findChildViewById(view, vLine)
            if (separationLine != null) {
                // Fixes the v_status_bar view at 48 dp, converted to pixels by AppUtils.dipToPx.
                separationLine.layoutParams.height = AppUtils.dipToPx(48)
            } else {
                val resourceName = view.getResources().getResourceName(vLine);
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            // The cast needs the layout's root to be a LinearLayout and throws ClassCastException
            // otherwise.
            val root = view as LinearLayout
            addChildFragment(linearLayout.id, myRoomFragment)

            return root
        } else {
            val resourceName = view.getResources().getResourceName(flTopContainer);
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    override fun getAbsorbView(): View = customTabBinding.root

    override fun getFragments(): ArrayList<Fragment> {
        return arrayListOf(joinedRoomsFragment, followingRoomsFragment)
    }

    override fun initView() {
        TitleBarUtils.addTitleBar(
            this,
            0,
            FwApp.appContext.resources.getString(R.string.user_room) ?: "",
            false,
            5
        )
    }
}
