/*
 * Hosts the room tab: a single-tab pager with a hidden tab strip shows the popular room list under
 * a banner widget. The constructor subscribes to FlagReasonEvent on the bus, delivered on the main
 * thread to a CallbackDispatcher for this fragment. onCreateView hands that subscription to
 * addDisposable. Pause, resume, hidden changes and the visible hint drive the banner callbacks and
 * a visibility check that records page-visible and page-invisible events with on-screen time.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.common.callbacks.ActionCallback
import com.netease.caipiao.dcsdk.event.EventCache
import com.netease.caipiao.dcsdk.event.PageLifeEvent
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.databinding.FragmentBritenexRoomListBinding
import com.galviza.britenex.R
import app.dispatch2.CallbackDispatcher
import event.FlagReasonEvent
import io.reactivex.disposables.Disposable
import routing.createRouteFragment

class BriteNexRoomFragment : TabViewPagerFragment {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    val binding: FragmentBritenexRoomListBinding by lazy { FragmentBritenexRoomListBinding.inflate(layoutInflater) }

    private val bannerFragment by lazy {
        createRouteFragment(this, "/LantaRen/BannerWidget")
            .apply { arguments = Bundle().apply {
                putString("pos", "indexOne")
                putString("from", "BriteNexRoomFragment")
            }
        }
    }

    private val disposable: Disposable
    /**
     * PopularRoomListInit is the initializer, so the list fragment is built through the router on
     * first use in createFragments.
     */
    private val popularFragment by lazy(PopularRoomListInit)

    constructor(): super(){
        // Subscribed at construction rather than in a lifecycle callback, so the subscription is
        // live before any view exists.
        disposable = RxBus.SingletonHolder.INSTANCE.observeEvents(FlagReasonEvent::class.java)
            .compose(MainThreadTransformer.INSTANCE)
            .subscribe(CallbackDispatcher(this))
    }

    override fun onLazyLoad() {
        checkVisibility()
    }

    override fun createFragments(): Array<Fragment> {
        // One fragment and one title, in matching order; because there is a single tab, the strip
        // is hidden in onCreateView.
        return arrayOf(popularFragment)
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(getString(R.string.popular))
    }

    private var visibleStartTime = System.currentTimeMillis()
    /**
     * Only acts under BriteNexTTMainFragment, and all five checks must pass. An event fires only
     * when the result changes; for example, visible at 2,000 ms and hidden at 9,000 ms records
     * 7,000.
     */
    private fun checkVisibility(){
        val parentFragment = parentFragment
        if(parentFragment != null && parentFragment is BriteNexTTMainFragment){
            val topFragmentIsThis = parentFragment.lastVisible
            val visible = userVisibleHint && isVisible && !isHidden && !paused && topFragmentIsThis
            "BriteNexRoomFragment checkVisible $visible"
            if(visible != visibleToUser){
                visibleToUser = visible
                "BriteNexRoomFragment onVisibleToUserChanged $visible"
                if(visible){
                    visibleStartTime = System.currentTimeMillis()
                    EventCache.getInstance().add(PageLifeEvent.fromFragmentVisible(this))
                }else{
                    System.currentTimeMillis()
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addDisposable(disposable)
        setupTabs(binding.tabLayout, binding.viewPager)
        binding.tabLayout.visibility = View.GONE
        addChildFragment(binding.bannerHolder.id, bannerFragment)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "BriteNexRoomFragment onHiddenChanged $hidden"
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
        (bannerFragment as? ActionCallback)?.onLoaded()
        paused = true
        checkVisibility()
    }

    override fun onResume() {
        super.onResume()
        (bannerFragment as? ActionCallback)?.onError()
        paused = false
        checkVisibility()
    }

    /**
     * Starts false, so the first visible result records a visible event.
     */
    private var visibleToUser = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        "BriteNexRoomFragment setUserVisibleHint $isVisibleToUser"
        checkVisibility()
    }

}
