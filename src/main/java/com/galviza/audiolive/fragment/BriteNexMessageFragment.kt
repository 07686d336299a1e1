/*
 * Hosts the message tab: a banner widget on top and, beneath it, either a conversation list or a
 * not-logged-in placeholder, chosen from the current user's token. A broadcast receiver lives as
 * long as the view. It swaps that child on login and logout broadcasts and shows or hides the
 * banner holder on request. Lifecycle callbacks, hidden changes and the visible hint all feed one
 * visibility check, which records page-visible and page-invisible events with the time spent on
 * screen.
 */
package com.galviza.audiolive.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.callbacks.ActionCallback
import app.chat2.ChatMessageListener
import com.netease.caipiao.dcsdk.event.EventCache
import com.netease.caipiao.dcsdk.event.PageLifeEvent
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.databinding.FragmentBritenexMessageBinding
import routing.createRouteFragment
import app.user.UserInfoService as CurrentUser
import app.userstats.UserStatsHolder

class BriteNexMessageFragment : MultiFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val binding by lazy { FragmentBritenexMessageBinding.inflate(layoutInflater) }

    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Only these three actions reach here, because they match the filter built in
            // onCreateView. Each child swap is wrapped so that a failing transaction does not
            // escape onReceive.
            if ("LoginEvent" == action) {
                try {
                    showConversation()
                } catch (e: Exception) {
                    "BriteNexMeOrNotLoginFragment LoginEvent Exception：${e.message}"
                }
            } else if ("LogoutEvent" == action) {
                try {
                    showNotLogin()
                } catch (e: Exception) {
                    "BriteNexMeOrNotLoginFragment LoginEvent Exception：${e.message}"
                }
            } else if ("BannerShowOrHideEvent" == action) {
                // intent cannot be null here, because action came from intent?.action and matched
                // a literal.
                val from = intent!!.getStringExtra("from")
                val show = intent.getBooleanExtra("show", false)
                // Only requests tagged with this fragment's name change the holder; that is the
                // same "from" value put into the banner's arguments.
                if (TextUtils.equals("BriteNexMessageFragment", from)) {
                    if (show) {
                        binding.bannerHolder.visibility = View.VISIBLE
                    } else {
                        binding.bannerHolder.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Start of the current visible span; it is reset on each switch to visible and subtracted when
     * the span ends.
     */
    private var visibleStartTime = System.currentTimeMillis()

    private val bannerFragment by lazy {
        createRouteFragment(this, "/LantaRen/BannerWidget")
            .apply { arguments = Bundle().apply {
                putString("pos", "messageOne")
                putString("from", "BriteNexMessageFragment")
            }
        }
    }

    override fun onLazyLoad() {
        checkVisibility()
    }

    /**
     * Does nothing unless the parent is BriteNexTTMainFragment. Visible needs all five checks to
     * pass. An event is recorded only when the result differs from visibleToUser, so repeated
     * calls from several callbacks don't duplicate events.
     */
    private fun checkVisibility(){
        val parentFragment = parentFragment
        if(parentFragment != null && parentFragment is BriteNexTTMainFragment){
            val topFragmentIsThis = parentFragment.lastVisible
            val visible = userVisibleHint && isVisible && !isHidden && !paused && topFragmentIsThis
            "BriteNexMessageFragment checkVisible $visible"
            if(visible != visibleToUser){
                visibleToUser = visible
                "BriteNexMessageFragment onVisibleToUserChanged $visible"
                if(visible){
                    visibleStartTime = System.currentTimeMillis()
                    EventCache.getInstance().add(PageLifeEvent.fromFragmentVisible(this))
                }else{
                    System.currentTimeMillis()
                    // Records the length of the span just ended; for example, visible at 10,000 ms
                    // and hidden at 13,500 ms records 3,500.
                    EventCache.getInstance().add(
                        PageLifeEvent.fromFragmentUnVisible(
                            this,
                            System.currentTimeMillis() - visibleStartTime
                        )
                    )
                }
            }
        }
    }

    private var notLoginFragment: BriteNexNotLoginFragment? = null
    private var conversationFragment: TUIConversationFragment? = null
    /**
     * Each call builds a fresh child and replaces whatever sits in the holder, and clearing the
     * other reference leaves at most one of the two set. commitAllowingStateLoss lets this run
     * from a broadcast even after state is saved.
     */
    private fun showNotLogin() {
        notLoginFragment = BriteNexNotLoginFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.conversationHolder.id, notLoginFragment!!)
        transaction.commitAllowingStateLoss()
        conversationFragment = null
    }

    private fun showConversation(){
        conversationFragment = TUIConversationFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.conversationHolder.id, conversationFragment!!)
        transaction.commitAllowingStateLoss()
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
        val intentFilter = IntentFilter()
        intentFilter.addAction("LoginEvent")
        intentFilter.addAction("LogoutEvent")
        intentFilter.addAction("BannerShowOrHideEvent")
        // Registered on the activity and removed in onDestroyView, so the receiver is tied to this
        // view's lifetime.
        activity?.let {
            ContextCompat.registerReceiver(it, loginReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(loginReceiver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "BriteNexMessageFragment onHiddenChanged $hidden"
        // Coming back into view sends a tab-show report and refreshes the friend request count.
        if (!hidden) {
            ChatMessageListener.getInstance()
            ReportBuilder().eventName("mesg_tab_show").send()
            UserStatsHolder.getInstance().refreshFriendRequestCount()
        }
        // Hiding calls onLoaded on the banner and showing calls onError, but only if the banner
        // implements ActionCallback.
        if (hidden) {
            (bannerFragment as? ActionCallback)?.onLoaded()
        } else {
            (bannerFragment as? ActionCallback)?.onError()
        }
        checkVisibility()
    }

    /**
     * Starts true, so nothing counts as visible until the first onResume.
     */
    private var paused = true
    override fun onPause() {
        super.onPause()
        paused = true
        checkVisibility()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        checkVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner is added first. Then a null or empty token selects the placeholder, and any
        // other token selects the conversation list.
        addChildFragment(binding.bannerHolder.id, bannerFragment)
        if (CurrentUser.getToken().isNullOrEmpty()) {
            showNotLogin()
        } else {
            showConversation()
        }
    }

    /**
     * Last reported visibility; it starts false, so the first visible result always records a
     * visible event.
     */
    private var visibleToUser = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        "BriteNexMessageFragment setUserVisibleHint $isVisibleToUser"
        checkVisibility()
    }
}
