/*
 * A search screen built on GradualFragment, which takes from it a toolbar with the search input, a
 * tab bar used as the absorb view, an empty top container and the two page fragments for its view
 * pager. The starting tab comes from the "index" argument. initView wires the input, title and
 * back-icon listeners and focuses the input after a short delay, onCreate reports a page-show
 * event and onStop hides the keyboard. tabBinding reads binding.viewPager when first used, so it
 * is only touched from the base class's callbacks.
 */
package com.melnorix.user.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.fentedex.news.activity.AppUtils
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.fentedex.news.widget.ViewClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetSearchTitleLayoutBinding
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import app.util8.CommonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.group.ClickDispatcher
import router.Router
import search.SearchEditorListener
import app.support.SoftInputUtils
import app.util5.StatusBarHelper

@Route(path = "/user/SearchFragment")
class SearchFragment : GradualFragment() {

    val viewModel by viewModels<SearchViewModel>()

    /**
     * The binding is built by hand: each lookup sets missingId first, so the thrown message names
     * the first view not found, for example R.id.iv_search when et_input and iv_back exist but
     * iv_search does not.
     */
    val toolBarBinding by lazy {
        val root = layoutInflater.inflate(R.layout.widget_search_title_layout, null, false)
        var missingId = R.id.et_input
        val searchInput = ViewBindings.findChildViewById<EditText>(root, R.id.et_input)
        if (searchInput != null) {
            missingId = R.id.iv_back
            val backIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_back)
            if (backIcon != null) {
                missingId = R.id.iv_search
                val searchIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_search)
                if (searchIcon != null) {
                    missingId = R.id.tv_search
                    val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_search)
                    if (titleText != null) {
                        missingId = R.id.v_place_bar
                        val placeBar = ViewBindings.findChildViewById<View>(root, R.id.v_place_bar)
                        if (placeBar != null) {
                            val toolBar = WidgetSearchTitleLayoutBinding(
                                root as LinearLayout,
                                searchInput,
                                backIcon,
                                searchIcon,
                                titleText,
                                placeBar
                            )
                            // the placeholder bar takes the height of the status bar
                            placeBar.layoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext())
                            return@lazy toolBar
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * The argument is a string parsed to an int: "1" gives 1, a missing argument gives 0 and "abc"
     * throws NumberFormatException, which is caught and also gives 0; the range is not checked
     * here.
     */
    private val initialIndex by lazy {
        try {
            arguments?.getString(ARG_NAME_INDEX)?.toInt() ?: defaultIndex
        } catch (e: Exception) {
            defaultIndex
        }
    }

    private val tabBinding by lazy {
            WidgetCustomTabContainerBinding.inflate(
                layoutInflater
            ).apply {
                // Titles are listed in the same order as the pages from getFragments, room list
                // first and user list second.
                val tabList = listOf(
                    FwApp.appContext.resources.getString(R.string.user_room) ?: "",
                    FwApp.appContext.resources.getString(R.string.user_user) ?: ""
                )
                tabBar.setupWithPager(
                    binding.viewPager,
                    tabList.toTypedArray(),
                    true
                )
                // Tab selection changes are passed to a listener that holds this fragment.
                tabBar.addOnTabSelectedListener(SearchTabListener(this@SearchFragment))
            }
    }

    override fun getAbsorbView(): View {
        return tabBinding.rootLayout
    }

    /**
     * The list order fixes the page indices that initialIndex refers to: 0 is the routed room list
     * given type "search", 1 is the user link page in light mode with search type.
     */
    override fun getFragments(): ArrayList<Fragment> {
        val fragment = CommonUtils.createRouteFragment(
            this@SearchFragment,
            "/LantaRen/RoomListFragment"
        )
        fragment.arguments = Bundle().apply {
            putString("type", "search")
        }
        return arrayListOf(
            fragment,
            Router.getInstance().build("/user/UserLinkFragment")
                .withString("pageMode", "modeLight")
                .withString("pageType", "typeSearch")
                .navigation() as Fragment
        )
    }

    override fun getToolbarView(): View {
        return toolBarBinding.rootLayout
    }

    override fun getTopContainerView(): View {
        return AppUtils.createEmptyView(this)
    }

    override fun initView() {
        // Without smooth scrolling the pager opens directly on the starting tab.
        binding.viewPager.setCurrentItem(initialIndex, false)
        // With a limit of 2 both pages stay alive when switching tabs, so neither is rebuilt.
        binding.viewPager.offscreenPageLimit = 2
        toolBarBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The title text is dimmed while the input is empty and turns white once it has
                // text.
                if (s == null || s.isEmpty()) {
                    toolBarBinding.titleText.setTextColor(
                        resources.getColor(R.color.color_ff_30)
                    )
                } else {
                    toolBarBinding.titleText.setTextColor(Color.WHITE)
                }
            }

        })
        // The editor action, title click and back click are each handled by a class that receives
        // this fragment.
        toolBarBinding.searchInput.setOnEditorActionListener(SearchEditorListener(this@SearchFragment))
        toolBarBinding.titleText.setOnClickListener(ViewClickListener(this@SearchFragment))
        toolBarBinding.backIcon.setOnClickListener(ClickDispatcher(this@SearchFragment))

        // focus the input and show the keyboard after a short delay
        viewModel.viewModelScope.launch {
            delay(300L)
            toolBarBinding.searchInput.requestFocus()
            SoftInputUtils.showSoftInput(toolBarBinding.searchInput)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "search_page_show" event is sent once per fragment creation, with its other fields
        // left empty.
        ReportSender.sendReportWithExtras(
            ReportBuilderHelper.createReport("search_page_show", "", "", "", ""),
            "", "", "", ""
        )
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden whenever the page stops, for example on leaving it or sending the
        // app to the background.
        SoftInputUtils.hideSoftInput(toolBarBinding.searchInput)
    }

    companion object {
        /**
         * Key of the string argument that selects the starting tab, falling back to defaultIndex
         * 0.
         */
        private const val ARG_NAME_INDEX = "index"
        const val defaultIndex = 0
    }
}
