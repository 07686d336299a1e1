/*
 * Shows a fixed my-room panel above a three-tab pager of room lists. Each child fragment is built
 * lazily from Router.getInstance() with a path string and cast to Fragment. The three list tabs share one path
 * and differ only in the "type" string extra. createFragments and getTabTitles supply the tabs and
 * their titles. onViewCreated passes the bound tab layout and pager to setupTabs, then puts the
 * my-room fragment into its container.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.databinding.FragmentRoomRelatedBinding
import com.galviza.britenex.R
import router.Router

/**
 * Desc:    房间相关 Fragment（最近、参与房间、关注房间）
 */
class RoomRelatedFragment : TabViewPagerFragment() {

    /**
     * Because this is lazy, every onCreateView call for this fragment instance returns the same
     * binding and the same root view.
     */
    private val binding by lazy { FragmentRoomRelatedBinding.inflate(layoutInflater) }

    private val myRoomFragment by lazy {
        Router.getInstance()
            .build("/LantaRen/MyRoomFragment")
            .navigation() as Fragment
    }

    private val recentlyFragment by lazy {
        Router.getInstance()
            .build("/LantaRen/RoomListFragment")
            .withString("type", "recently")
            .navigation() as Fragment
    }

    private val joinedFragment by lazy {
        Router.getInstance()
            .build("/LantaRen/RoomListFragment")
            .withString("type", "joined")
            .navigation() as Fragment
    }

    private val followingFragment by lazy {
        Router.getInstance()
            .build("/LantaRen/RoomListFragment")
            .withString("type", "following")
            .navigation() as Fragment
    }

    /**
     * Positions match getTabTitles, in the order recently, joined, following.
     */
    override fun createFragments(): Array<Fragment> = arrayOf(
        recentlyFragment,
        joinedFragment,
        followingFragment
    )

    override fun getTabTitles(): Array<String> = arrayOf(
        getString(R.string.recently),
        getString(R.string.joined),
        getString(R.string.following)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs(binding.tabLayout, binding.viewPager)
        // commitAllowingStateLoss does not throw if the state has already been saved, but this
        // replace may then be lost when the fragment is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_tab, myRoomFragment)
            .commitAllowingStateLoss()
    }
}
