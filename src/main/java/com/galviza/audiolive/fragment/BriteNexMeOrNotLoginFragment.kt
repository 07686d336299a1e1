/*
 * Hosts one of two child fragments in contentFrame: a logged-in view or a not-logged-in view. The
 * choice comes from the stored token when the view is created and switches on LoginEvent and
 * LogoutEvent broadcasts. The receiver is registered in onCreateView and removed in onDestroyView,
 * which ties the switching to the view's life. Every lifecycle and visibility callback goes
 * through checkVisible, which combines its inputs into one visible flag. Page-visible and
 * page-hidden events, with the time spent visible, are recorded only when that flag changes.
 */
package com.galviza.audiolive.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.chat2.ChatMessageListener
import app.user.UserInfoService
import app.userstats.UserStatsHolder
import com.fentedex.news.activity.ReportBuilderHelper
import com.netease.caipiao.dcsdk.event.EventCache
import com.netease.caipiao.dcsdk.event.PageLifeEvent
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.databinding.FragmentBritenexMeNotloginBinding

class BriteNexMeOrNotLoginFragment : MultiFragment() {
    val binding: FragmentBritenexMeNotloginBinding by lazy {
        FragmentBritenexMeNotloginBinding.inflate(layoutInflater)
    }
    var meFragment: BriteNexMeFragment? = null
    var notLoginFragment: BriteNexNotLoginFragment? = null
    /**
     * Holds the last visibility that was reported; events fire only when checkVisible computes a
     * different value.
     */
    var isVisibleToUser = false
    /**
     * Starts as true, so nothing counts as visible before the first onResume.
     */
    var isPaused = true

    /**
     * Reset each time the page becomes visible; the hidden event reports the time elapsed since
     * then.
     */
    var visibleStartTime: Long = System.currentTimeMillis()

    override fun onLazyLoad() {
        checkVisible()
    }

    /**
     * Does nothing unless the parent is BriteNexTTMainFragment, whose lastVisible must also be
     * true. For example, becoming visible at 1000 ms and hidden at 4000 ms adds a hidden event
     * with a duration of 3000 ms. Calls that leave the flag unchanged add no event.
     */
    fun checkVisible() {
        (parentFragment as? BriteNexTTMainFragment)?.let { parentFragment ->
            val visible =
                userVisibleHint && isVisible && !isHidden && !isPaused && parentFragment.lastVisible
            "BriteNexMeOrNotLoginFragment checkVisible $visible"
            if (visible != isVisibleToUser) {
                isVisibleToUser = visible
                "BriteNexMeOrNotLoginFragment onVisibleToUserChanged $isVisibleToUser"
                if (isVisibleToUser) {
                    visibleStartTime = System.currentTimeMillis()
                    EventCache.getInstance().add(PageLifeEvent.fromFragmentVisible(this))
                } else {
                    EventCache.getInstance()
                        .add(
                            PageLifeEvent.fromFragmentUnVisible(
                                this,
                                System.currentTimeMillis() - visibleStartTime
                            )
                        )
                }
            }
        }
    }

    fun showNotLoginFragment() {
        // A new instance replaces whatever is in contentFrame. commitAllowingStateLoss keeps the
        // commit from throwing when a broadcast arrives after state has been saved.
        notLoginFragment = BriteNexNotLoginFragment()
        childFragmentManager.beginTransaction()
            .replace(binding.contentFrame.id, notLoginFragment!!).commitAllowingStateLoss()
        // Only the child currently shown is kept, so onHiddenChanged reaches meFragment only while
        // that child is displayed.
        meFragment = null
    }

    fun showMeFragment() {
        meFragment = BriteNexMeFragment()
        childFragmentManager.beginTransaction()
            .replace(binding.contentFrame.id, meFragment!!).commitAllowingStateLoss()
        notLoginFragment = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val filter = IntentFilter().apply {
            addAction("LoginEvent")
            addAction("LogoutEvent")
        }
        // The receiver is registered on the activity once per view. onDestroyView unregisters it,
        // so the two calls must stay paired.
        activity?.let {
            ContextCompat.registerReceiver(it, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(mBroadcastReceiver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "BriteNexMeOrNotLoginFragment onHiddenChanged $hidden"
        // Coming back into view sends a me_tab_show report and refreshes the friend request count.
        if (!hidden) {
            ChatMessageListener.getInstance()
            ReportBuilderHelper.createReport("me_tab_show", "", "", "", "")
                .extra("").extra1("").extra2("").extra3("").send()
            UserStatsHolder.getInstance().refreshFriendRequestCount()
        }
        // The logged-in child is told about hidden changes as well, since it sits inside this
        // fragment.
        meFragment?.onHiddenChanged(hidden)
        checkVisible()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        checkVisible()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        checkVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val token = UserInfoService.getToken()
        // A null or empty token shows the not-logged-in view.
        if (token.isNullOrEmpty()) {
            showNotLoginFragment()
        } else {
            showMeFragment()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        "BriteNexMeOrNotLoginFragment setUserVisibleHint $isVisibleToUser"
        checkVisible()
    }

    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "LoginEvent" -> {
                    // Failures while switching children are caught, so a broadcast cannot crash
                    // the app.
                    try {
                        showMeFragment()
                    } catch (e: Exception) {
                        "BriteNexMeOrNotLoginFragment LoginEvent Exception：" + e.message
                    }
                }
                "LogoutEvent" -> {
                    try {
                        showNotLoginFragment()
                    } catch (e: Exception) {
                        "BriteNexMeOrNotLoginFragment LoginEvent Exception：" + e.message
                    }
                }
            }
        }
    }
}
