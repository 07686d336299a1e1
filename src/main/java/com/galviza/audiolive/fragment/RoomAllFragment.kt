/*
 * Shows the popular room list in a single-tab pager with a banner widget above it.
 * RoomAllPopularRoomListInit builds the list fragment on first use. The banner gets onLoaded when
 * this fragment is hidden or paused, and onError when it is shown or resumed. No visibility events
 * are recorded here.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.callbacks.ActionCallback
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.databinding.FragmentRoomAllBinding
import com.galviza.britenex.R
import routing.createRouteFragment

class RoomAllFragment : TabViewPagerFragment() {

    private val binding by lazy { FragmentRoomAllBinding.inflate(layoutInflater) }

    private val bannerFragment by lazy {
        createRouteFragment(this, "/LantaRen/BannerWidget")
            .apply { arguments = Bundle().apply {
                // Only a position is passed; unlike the other banner hosts, no "from" tag is set.
                putString("pos",
                    "indexOne"
                )
            }
        }
    }

    private val popularFragment by lazy(RoomAllPopularRoomListInit)

    override fun createFragments(): Array<Fragment> {
        return arrayOf(popularFragment)
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(getString(R.string.popular))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single tab is set up first, then its strip is hidden because there is nothing to
        // switch between.
        setupTabs(binding.tabLayout, binding.viewPager)
        binding.tabLayout.visibility = View.GONE
        addChildFragment(binding.bannerHolder.id, bannerFragment)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            (bannerFragment as? ActionCallback)?.onLoaded()
        } else {
            (bannerFragment as? ActionCallback)?.onError()
        }
    }

    override fun onPause() {
        super.onPause()
        (bannerFragment as? ActionCallback)?.onLoaded()
    }

    override fun onResume() {
        super.onResume()
        (bannerFragment as? ActionCallback)?.onError()
    }

}
