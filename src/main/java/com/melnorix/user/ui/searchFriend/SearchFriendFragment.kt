/*
 * Hosts a friend-search screen: a custom title bar with a text box and a search button sits above
 * a view pager that holds a single routed user-friend page. initView wires the text box. Typing
 * recolours the button, the keyboard's search action calls viewModel.search, and the button calls
 * viewModel.searchUser. After 300 ms the box takes focus and the keyboard opens; onStop hides it
 * again. The overridden getters supply the toolbar, absorb view, top container and page list, and
 * the tab container is built lazily and returned hidden.
 */
package com.melnorix.user.ui.searchFriend

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.fentedex.news.activity.AppUtils
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetSearchFriendTitleLayoutBinding
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.Router
import app.support.SoftInputUtils
import app.util5.StatusBarHelper
import titlebar.TitleBarUtils

@Route(path = "/user/SearchFriendFragment")
class SearchFriendFragment : GradualFragment() {

    /**
     * Lazy, so initView and getToolbarView share one inflated instance; the status-bar height
     * comes from requireContext, so first access must come after the fragment is attached.
     */
    private val titleBinding by lazy { WidgetSearchFriendTitleLayoutBinding.inflate(layoutInflater).apply {
        // placeholder view takes the height of the status bar
        vPlaceBar.layoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext())
    } }

    val viewModel: SearchViewModel by viewModels()

    /**
     * A missing "index" argument falls back to INDEX_FRIEND, and so does a non-numeric one such as
     * "abc", whose NumberFormatException is caught.
     */
    private val initialIndex by lazy {
        try {
            arguments?.getString("index")?.toInt() ?: INDEX_FRIEND
        } catch (e: Exception) {
            INDEX_FRIEND
        }
    }
    /**
     * Binds the tab bar to binding.viewPager with a single title; the three selection callbacks do
     * nothing.
     */
    private val tabContainerBinding by lazy {
        WidgetCustomTabContainerBinding.inflate(layoutInflater).apply {
            tabBar.setupWithPager(
                binding.viewPager,
                arrayOf(FwApp.appContext.resources.getString(R.string.user_user) ?: ""),
                true
            )
            tabBar.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }
            )
        }
    }

    override fun initView() {
        StatusBarHelper.initStatusBar(activity)
        // Passing false skips the page-change animation.
        binding.viewPager.setCurrentItem(initialIndex, false)
        binding.viewPager.offscreenPageLimit = 2

        TitleBarUtils.addTitleBar(
            this,
            0,
            getString(R.string.user_friends),
            false,
            5
        )

        titleBinding.etInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null or empty box gives the button the dimmer colour; any text turns it
                    // white, so its colour shows whether there is a query.
                    if (s == null || s.isEmpty()) {
                        titleBinding.tvSearch.setTextColor(resources.getColor(R.color.color_ff_30))
                    } else {
                        titleBinding.tvSearch.setTextColor(Color.WHITE)
                    }
                }

            }
        )
        // Returning true consumes the search action even when the text is empty, so nothing else
        // handles it; other actions return false and pass on.
        titleBinding.etInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 执行搜索操作
                if (!v.text.isNullOrEmpty()) {
                    viewModel.keyword.value = v.text.toString()
                }
                true
            } else {
                false
            }
        }
        titleBinding.tvSearch.setOnClickListener {
            viewModel.keyword.value = titleBinding.etInput.text.toString()
        }
        // The short delay lets the view settle before focus and the keyboard are requested; the
        // job runs in the fragment's lifecycle and waits while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            delay(300)
            titleBinding.etInput.requestFocus()
            SoftInputUtils.showSoftInput2(titleBinding.etInput)
        }
    }

    /**
     * Builds the only page through the router in light mode with the send-friend type; the
     * navigation result is cast, so a non-Fragment result throws ClassCastException.
     */
    override fun getFragments(): ArrayList<Fragment> {
        val friendFragment = Router.getInstance().build("/user/UserFriendFragment")
            .withString("pageMode", "modeLight")
            .withString("pageType", "TYPE_SEND_FRIEND")
            .navigation() as Fragment
        return arrayListOf(
            friendFragment
        )
    }

    /**
     * Set to GONE before it is returned, so the tab strip is created but not shown.
     */
    override fun getAbsorbView(): View {
        return tabContainerBinding.root.apply {
            visibility = View.GONE
        }
    }

    override fun getTopContainerView(): View? {
        return AppUtils.createEmptyView(this)
    }

    override fun getToolbarView(): View? {
        return titleBinding.root
    }

    /**
     * Closes the keyboard whenever the fragment stops, balancing the one opened in initView.
     */
    override fun onStop() {
        super.onStop()
        SoftInputUtils.hideSoftInput(titleBinding.etInput)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the page-show event each time the fragment is created, including recreation after
        // a configuration change.
        ReportSender.sendReportWithExtras(
            ReportBuilderHelper.createReport("search_page_show", "", "", "", ""),
            "",
            "",
            "",
            ""
        )
    }

    companion object {
        /**
         * Position of the friend page in getFragments' list, and the fallback for initialIndex.
         */
        private const val INDEX_FRIEND = 0

        /** The first page's index, read by the tab listener as it starts. */
        const val defaultIndex = INDEX_FRIEND
    }
}
