/*
 * Shows the game center screen inside a fragment. It returns a view binding as its view, moves the
 * tab strip down by the status bar height, and watches the view model's page state and game list.
 * Both are handed to dispatcher observers that are built with this fragment and tied to the view
 * lifecycle. Tab callbacks switch tab text between bold and normal and send report events. A
 * reload fetches the games again.
 */
package com.galviza.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.game.databinding.FragmentGameCenterBinding
import com.galviza.britenex.R
import app.observer.ObserverDispatcher
import app.observer.ObserverDispatcher2
import app.callback3.ReportHelper
import app.util5.StatusBarHelper

@Route(path = "/game_func/GameCenterFragment")
class GameCenterFragment : BaseFragment(), TabLayout.OnTabSelectedListener {
    /**
     * The binding is made once for each fragment instance, on first use. Every later call to
     * onCreateView then returns the same root view.
     */
    val binding: FragmentGameCenterBinding by lazy {
        FragmentGameCenterBinding.inflate(layoutInflater)
    }
    /**
     * The view model is scoped to this fragment and is built through its Factory with a fixed
     * argument.
     */
    private val viewModel by viewModels<GameCenterViewModel> {
        GameCenterViewModel.Factory("1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString(ARG_PARAM1)
            val param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.viewPager)
        // Push the tabs below the status bar
        (binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Assigning the changed params back to the tab layout asks for a new layout. Without
            // that step the new top margin might not take effect.
            topMargin = StatusBarHelper.getStatusBarHeight(context)
            binding.tabLayout.layoutParams = this
        }

        // Binding to viewLifecycleOwner stops the observers when the view is destroyed, even
        // though the fragment stays alive.
        viewModel.pageState.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.gameList.observe(viewLifecycleOwner, ObserverDispatcher2(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A report goes out only when the fragment becomes visible. Its label is the pager's
        // current index as a string, for example "0" for the first page.
        if (!hidden) {
            ReportHelper.newReport("game_tab_show").label(binding.viewPager.currentItem.toString()).send()
        }
    }

    override fun onReload(view: View) {
        super.onReload(view)
        // Fetches the games again when the load service asks for a retry.
        viewModel.fetchGames()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A reselected tab stays bold.
        setTabTextStyle(tab, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // If tab is null, the safe call gives null, so the label becomes the text "null".
        ReportHelper.newReport("game_tab_list_show").label(tab?.position.toString()).send()
        setTabTextStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        setTabTextStyle(tab, false)
    }

    /**
     * The tab view's child at index 1 is taken to be the label. Anything that is not a TextView,
     * or a missing child, is skipped, and any exception is swallowed so the style stays as it was.
     */
    fun setTabTextStyle(tab: TabLayout.Tab?, bold: Boolean) {
        tab ?: return
        try {
            tab.view.getChildAt(1).let {
                (it as? TextView)?.apply {
                    setTextAppearance(this@GameCenterFragment.context, if (bold) R.style.tab_home_text_bold else R.style.tab_home_text_normal)
                }
            }
        }catch (e: Exception) {
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        const val DEFAULT_TAB = 0
    }
}
