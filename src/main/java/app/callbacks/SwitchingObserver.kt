/*
 * One LiveData observer serves several screens. The public constructor overload picks a type code,
 * and onChanged switches on that code to cast owner, extra and the emitted value to the matching
 * types. Codes 0 and 1 pass the value to a download DispatchRunnable posted through
 * AppUtilHolder.postDaemon. Code 2 turns paging network states into load-service placeholders, and
 * code 3 refills a gifts adapter. Codes 4 and 5 drive the gift dialog's tab building, and any
 * other code builds the two linked pagers of the aristocracy screen. The overload used fixes every
 * cast, so a value of another type makes onChanged throw.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import breakpoint.BreakPointEntity
import app.dispatch3.DispatchRunnable
import app.more.state.NetworkErrorState
import app.more.state.OopsEmptyState
import app.more.state.RefreshEmptyState
import app.paging.NetworkState
import app.paging.NetworkStatus
import download.DispatchRunnable as DownloadDispatchRunnable
import app.util9.AppUtilHolder
import app.util9.NetworkUtils
import app.wallet.callbacks.AristocracyTabListener
import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder
import com.fentedex.news.search.fragment.BaseSearchFragment
import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter
import com.melnorix.user.adapter.UserGiftsAdapter
import com.melnorix.user.ui.UserCenterGiftFragment
import com.galviza.gift.api.GiftTabList
import com.galviza.gift.dialog.GiftAndEquipmentListFragment
import com.galviza.gift.dialog.GiftDialogViewModel
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.GiftListFragment
import com.galviza.britenex.R
import com.galviza.ui_component.adapter.FragmentsAdapter
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.fragment.AristocracyFragment
import com.galviza.wallet.fragment.AristocracyHeaderFragment
import com.galviza.wallet.fragment.AristocracyParentFragment
import com.galviza.wallet.viewmodel.AristocracyViewModel

/**
 * Observer shared by several screens; [type] selects what [onChanged] does with [owner] and [extra].
 */
class SwitchingObserver : Observer<Any?> {
    /**
     * Selector set only by the constructors to 0 through 6; the else branch catches every code
     * above 5, which in practice is only 6.
     */
    val type:Int
    val owner:Any
    val extra:Any;

    /**
     * Kept private so the code and the runtime types of owner and extra always come from one
     * matching public overload.
     */
    private constructor(type: Int,owner: Any, extra: Any) : super() {
        this.type = type
        this.owner = owner
        this.extra = extra
    }


    constructor(owner: DownloadEnterMeViewHolder,extra: DownloadEnterMeViewHolder.DownloadEnterAdapter) : this(0,owner,extra){}

    /**
     * Each overload pairs fixed owner and extra types with one code; for example, a String with a
     * MutableLiveData gives code 1.
     */
    constructor(owner: String,extra: MutableLiveData<*>) : this(1,owner,extra){}

    constructor(owner: AbstractLoadingAdapter<*>,extra: BaseSearchFragment<*>) : this(2,owner,extra){}

    constructor(owner: UserGiftsAdapter,extra: UserCenterGiftFragment) : this(3,owner,extra){}

    constructor(owner: GiftDialogViewModel,extra: MediatorLiveData<Boolean>) : this(4,owner,extra){}

    constructor(owner: GiftListDialogFragment,extra: GiftDialogViewModel) : this(5,owner,extra){}

    constructor(owner: AristocracyParentFragment,extra: AristocracyViewModel) : this(6,owner,extra){}

    /**
     * Each branch casts t itself: a null t throws in branches 0, 2, 5 and else, is allowed in
     * branches 1 and 3, and branch 4 ignores t entirely.
     */
    override fun onChanged(t: Any?) {
       when(type){
          0 -> {
              owner as DownloadEnterMeViewHolder
              t as List<*>
              // Hide the download entry while there is nothing to show
              if (t.isEmpty()) {
                  owner.binding?.downloadLayout?.visibility = View.GONE
              } else {
                  owner.binding?.downloadLayout?.visibility = View.VISIBLE
              }
              // Visibility is set on the calling thread before the list, holder and adapter are
              // handed to the posted runnable.
              AppUtilHolder.postDaemon(
                  DownloadDispatchRunnable(
                      t,
                      owner,
                      extra as DownloadEnterMeViewHolder.DownloadEnterAdapter
                  )
              )
          }
           // A null BreakPointEntity is passed on as is, together with the String key and the live
           // data.
           1 -> AppUtilHolder.postDaemon(
               DownloadDispatchRunnable(
                   owner as String,
                   t as BreakPointEntity?,
                   extra as MutableLiveData<*>
               )
           )
           2 -> {
               owner as AbstractLoadingAdapter<*>
               t as NetworkState
               extra as BaseSearchFragment<*>
               // The adapter receives every state, even when the placeholder logic below changes
               // nothing.
               owner.setNetworkState(t)
               if (t.status == NetworkStatus.SUCCESS) {
                   // A success shows the content whether or not any items exist.
                   extra.loadService?.showContent()
               }
               val value = extra.viewModel.pagedList.value
               // Placeholders appear only while the view model holds no items; once items are
               // shown, failures and end of data reach only the adapter.
               if (value == null || value.isEmpty()) {
                   if (t.status == NetworkStatus.FAILED) {
                       // For example, FAILED with a network exception shows NetworkErrorState, and
                       // any other throwable shows OopsEmptyState.
                       if (NetworkUtils.isNetworkException(t.throwable)){
                           extra.loadService?.stateHolder?.show(NetworkErrorState::class.java)
                       }else{
                           extra.loadService?.stateHolder?.show(OopsEmptyState::class.java)

                       }
                   }
                   if (t.status == NetworkStatus.NO_MORE_DATA) {
                       extra.loadService?.stateHolder?.show(RefreshEmptyState::class.java)
                   }
               }
           }
           3 -> {
               owner as UserGiftsAdapter
               extra as UserCenterGiftFragment
               t as List<*>?
               if (t != null) {
                   // A null list leaves the adapter untouched; an empty list clears it and
                   // notifies, but the container is only ever made visible here, never hidden.
                   owner.gifts.clear()
                   if (t.isNotEmpty()) {
                       (owner.gifts as MutableList<Any?>).addAll(t)
                   }
                   owner.notifyDataSetChanged()
                   if (t.isNotEmpty()) {
                       extra.giftCardBinding.container.visibility = View.VISIBLE
                   }
               }
           }
           4 -> {
               owner as GiftDialogViewModel
               extra as MediatorLiveData<Boolean>
               // The result depends only on whether giftList has a value, so it reads the same
               // whichever source emitted.
               extra.value = owner.giftList.value != null
           }
           5 -> {
               owner as GiftListDialogFragment
               extra as GiftDialogViewModel
               // Tabs are built only on true and only while fragments is empty, so later true
               // values do nothing once pages exist.
               if (t as Boolean && owner.fragments.isEmpty()) {
                   // Titles are cleared along with fragments so that both lists stay aligned by
                   // index.
                   owner.titles.clear()
                   owner.fragments.clear()
                   val value = extra.tabList.value
                   if (value != null) {
                       owner.titles.addAll(value.map { it.tab })
                       // Each server tab gets a GiftListFragment whose ARG_TAB_INDEX is its
                       // position; for example, the third tab gets 2.
                       value.forEachIndexed { index: Int, item: GiftTabList ->
                           val roomId = extra.roomId
                           val sceneType = extra.sceneType
                           val fragment = GiftListFragment()
                           val bundle = Bundle()
                           bundle.putString("ARG_ROOM_ID", roomId)
                           bundle.putInt("ARG_TAB_INDEX", index)
                           bundle.putInt("ARG_GIFT_TYPE", sceneType)
                           fragment.arguments = bundle
                           owner.fragments.add(fragment)
                       }
                   }
                   // The bag tab is appended after all server tabs, and its ARG_TAB_INDEX comes
                   // from the fragment's own tabIndex rather than from its position.
                   if (extra.giftList.value != null) {
                       owner.titles.add(owner.getString(R.string.gift_bag))
                       val roomId = extra.roomId
                       val sceneType = extra.sceneType
                       val fragment = GiftAndEquipmentListFragment()
                       val bundle = Bundle()
                       bundle.putString("ARG_ROOM_ID", roomId)
                       bundle.putInt("ARG_TAB_INDEX", fragment.tabIndex)
                       bundle.putInt("ARG_GIFT_TYPE", sceneType)
                       fragment.arguments = bundle
                       owner.fragments.add(fragment)
                   }
                   if (owner.fragments.isNotEmpty()) {
                       // The DispatchRunnable is queued on the root layout, so it runs later
                       // rather than inside this callback, and only when at least one page exists.
                       owner.binding.rootLayout.post(DispatchRunnable(owner))
                   }
                   // The tab layout is set up after both lists are filled, so it gets one title
                   // per page.
                   owner.binding.tabLayout.setupWithPager(owner.binding.viewPager, owner.titles.toTypedArray(), false)
                   owner.binding.viewPager.adapter?.notifyDataSetChanged()
                   // Restores the tab of the "index" argument when it still exists; for example,
                   // index 4 with 3 titles falls back to 0.
                   val currentTabIndex = owner.`index$delegate`.value as Int
                   owner.binding.viewPager.currentItem = if (currentTabIndex < owner.titles.size) currentTabIndex else 0
                   owner.binding.tabLayout.addOnTabSelectedListener(owner)
               }
           }
           else -> {
               owner as AristocracyParentFragment
               extra as AristocracyViewModel
               t as List<AristocracyListItem>
               // Pagers are built on the first emission only; later lists are ignored while
               // aristocracyFragments is non-empty.
               if (owner.aristocracyFragments.isEmpty()) {
                   // Titles keep the order of the items, and each item's index becomes arg_type
                   // for both of its fragments.
                   val array = Array(t.size) { t[it].title }
                   array.forEachIndexed { index, item ->
                       owner.aristocracyFragments.add(AristocracyFragment().apply {
                           arguments = bundleOf("arg_type" to index)
                       })
                       // One header fragment is added per item, so fragments and
                       // aristocracyFragments both grow by the length of t.
                       owner.fragments.add(AristocracyHeaderFragment().apply {
                           arguments = bundleOf("arg_type" to index)
                       })
                   }
                   owner.getBinding().apply {
                       secondPager.adapter = FragmentsAdapter(owner.childFragmentManager, owner.lifecycle, owner.aristocracyFragments)
                       // Keeps up to ten pages on each side of the current one alive.
                       secondPager.offscreenPageLimit = 10
                       tabLayout.addOnTabSelectedListener(AristocracyTabListener(extra))
                       tabLayout.setupWithPager(secondPager, array, true)
                       firstPager.adapter = FragmentsAdapter(owner.childFragmentManager, owner.lifecycle, owner.fragments)
                       // Each pager registers a listener built from itself and the other pager,
                       // linking page changes in both directions.
                       secondPager.registerOnPageChangeCallback(owner.BaseLinkPageChangeListener(secondPager, firstPager))
                       firstPager.registerOnPageChangeCallback(owner.BaseLinkPageChangeListener(firstPager, secondPager))
                   }
               }
           }
       }
    }


}
