/*
 * Forwards LiveData change notifications to one of thirty screens, views or services, each with
 * its own reaction to the new value. Each public constructor takes one target type and fixes a
 * matching caseId from 0 to 29. Both caseId and target are set once and never change. onChanged
 * switches on caseId, casts target back to the type that constructor accepted, casts the incoming
 * value to the type that branch expects, and then updates views, view-model state or services. The
 * observer must be attached to a LiveData whose value type fits its branch, because a value of any
 * other type makes the cast throw.
 */
package app.home.listeners

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.fentedex.news.activity.MainActivity
import com.fentedex.news.chat.data.InboxUnRead
import com.fentedex.news.fragment.ForyouFragment
import com.fentedex.news.fragment.HomeFragment
import com.fentedex.news.fragment.InboxFragment
import com.fentedex.news.football.activity.ActionClickListener
import com.fentedex.news.search.adapter.SearchTopicsAdapter
import com.fentedex.news.search.data.SearchTopic
import com.fentedex.news.search.fragment.SearchTopicsFragment
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.databinding.LayoutItemSettingOnlyBinding
import com.melnorix.user.ui.MeDoorListFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.UserCenterGiftFragment
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.EmojiInfoList
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.emoji.EmojiListFragment
import com.galviza.audiolive.common.emoji.adapter.EmojiListAdapter
import com.galviza.framework.base.FwApp
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.lantaren.data.MiniCardUserBean
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.fentatia.FentaTiaService
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment
import com.galviza.func.lantaren.ui.popwidget.BaseLogDialogFragment
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorRecommendFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorEnterViewModel
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.britenex.R
import app.im.IMManager.ClearTask
import app.user.UserInfoService
import app.userstats.MePointStore
import app.userstats.UserStats
import app.userstats.UserStatsHolder
import app.model3.MusicData
import app.dispatch6.OfflineCacheConfig
import app.util5.CountryCodes
import app.util5.NumberFormatter
import app.support.GlideImageLoader
import app.profile.ItemProfileFollowClickListener
import app.profile.ItemProfileJoinClickListener
import app.profile.MiniCardItemClickListener
import app.profile.MiniUserCardClickListener
import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleRecyclerView
import app.click2.ClickHandler
import app.dispatch3.DispatchRunnable
import app.ui.action.ViewActionRunnable
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import app.lantaren.notify.RoomExitHelper
import app.lantaren.valrilor.ValriLorDataCoroutine
import kotlinx.coroutines.launch

/**
 * Observer shared by several screens; [caseId] selects which target type handles the change.
 */
class LiveDataObserver private constructor(
    val caseId: Int,
    val target: Any
) : Observer<Any?> {
    //ForyouFragment
    constructor(target: ForyouFragment) : this(0, target)
    //HomeFragment
    constructor(target: HomeFragment) : this(1, target)
    //InboxFragment
    constructor(target: InboxFragment) : this(2, target)
    //SearchTopicsFragment
    constructor(target: SearchTopicsFragment) : this(3, target)
    //MeDoorListFragment
    constructor(target: MeDoorListFragment) : this(4, target)
    //UserCenterFragment
    constructor(target: UserCenterFragment) : this(5, target)
    //UserCenterGiftFragment
    constructor(target: UserCenterGiftFragment) : this(6, target)
    //UserFriendFragment
    constructor(target: UserFriendFragment) : this(7, target)
    //LayoutItemSettingOnlyBinding
    constructor(target: LayoutItemSettingOnlyBinding) : this(8, target)
    //TUIConversationFragment
    constructor(target: TUIConversationFragment) : this(9, target)
    //com.galviza.audiolive.MainActivity
    constructor(target: com.galviza.audiolive.MainActivity) : this(10, target)
    //MultiLogFragment
    constructor(target: MultiLogFragment) : this(11, target)
    //EmojiFragment
    constructor(target: EmojiFragment) : this(12, target)
    //EmojiListFragment
    constructor(target: EmojiListFragment) : this(13, target)
    //UserStatsHolder
    constructor(target: UserStatsHolder) : this(14, target)
    //MediatorLiveData<Boolean>
    constructor(target: MediatorLiveData<Boolean>) : this(15, target)
    //BackpackExpiredFragment
    constructor(target: BackpackExpiredFragment) : this(16, target)
    //FentaTiaService
    constructor(target: FentaTiaService) : this(17, target)
    // ClearTask
    constructor(target: ClearTask) : this(18, target)
    // CreatePkListFragment
    constructor(target: CreatePkListFragment) : this(19, target)
    // BaseLogDialogFragment
    constructor(target: BaseLogDialogFragment) : this(20, target)
    // ItemProfileFragment
    constructor(target: ItemProfileFragment) : this(21, target)
    // MiniUserCardDialogFragment
    constructor(target: MiniUserCardDialogFragment) : this(22, target)
    // ValriLorCustomizeFragment
    constructor(target: ValriLorCustomizeFragment) : this(23, target)
    // ValriLorRecommendFragment
    constructor(target: ValriLorRecommendFragment) : this(24, target)
    // ValriLorEnterFragment
    constructor(target: ValriLorEnterFragment) : this(25, target)
    // ValriLorFragment
    constructor(target: ValriLorFragment) : this(26, target)
    // MusicListActivity
    constructor(target: MusicListActivity) : this(27, target)
    // AudienceListFragment
    constructor(target: AudienceListFragment) : this(28, target)
    // LudoAudienceListFragment
    constructor(target: LudoAudienceListFragment) : this(29, target)

    /**
     * The result comes from the when below. Each branch declares a local function with typed
     * parameters and calls it once with the cast target and the raw data, so the body of each
     * branch works on concrete types.
     */
    override fun onChanged(data: Any?) {
        // The primary constructor is private and the secondary constructors set only the ids 0 to
        // 29. So the cast of target in each branch always matches the object that was passed in,
        // and the else branch only ever receives id 29.
        when (caseId) {
            // ForyouFragment
            0 -> {
                // data is a pending offline count. The function writes "count/capacity" into
                // offlineCountView and hands the count to the hosting MainActivity.
                fun subscribeBusiness(f: ForyouFragment, data: Any?) {
                    // This is a non-null cast, so a null or non-Int value throws instead of being
                    // skipped.
                    val pendingCount = data as Int
                    val countView = f.offlineCountView
                    if (countView != null) {
                        // The text is the count, then "/", then the value of the run block. The
                        // run block may refresh maxCount before returning it.
                        countView.text = "" + pendingCount + "/" + run {
                            // maxCount is recomputed only when it is unset (0) or smaller than the
                            // new count. For example, with maxCount 0, capacity 50 and 60 pending,
                            // maxCount becomes max(50, 60) = 60 and the text reads "60/60". A
                            // later count of 40 keeps 60 and shows "40/60".
                            if (f.maxCount == 0 || f.maxCount < pendingCount) {
                                OfflineCacheConfig.updateCapacity()
                                f.maxCount =
                                    Math.max(OfflineCacheConfig.getCapacity(), pendingCount)
                            }
                            f.maxCount
                        }
                    }
                    // The activity is null while the fragment is detached, and then this part is
                    // skipped. resumeCount is assigned before updateNoNetworkView is called, so
                    // that call runs with the new count already stored.
                    if (f.activity != null) {
                        (f.activity as MainActivity).resumeCount = pendingCount
                        (f.activity as MainActivity).updateNoNetworkView()
                    }
                }

                subscribeBusiness(target as ForyouFragment, data)
            }
            // HomeFragment
            1 -> {
                // The value is ignored. Every change, whatever it carries, resets the switcher
                // text to the search_more string.
                fun subscribeBusiness(f: HomeFragment, data: Any?) {
                    f.searchSwitcher.setCurrentText(f.getString(R.string.search_more))
                }

                subscribeBusiness(target as HomeFragment, data)
            }
            // InboxFragment
            2 -> {
                // Unread counts: tab 0 for "notification", tab 1 for "chat"
                fun subscribeBusiness(f: InboxFragment, data: Any?) {
                    // A null list is valid here and takes the else branch, which clears both tabs.
                    val unReadList = data as List<InboxUnRead?>?

                    if (unReadList != null) {
                        // Entries are handled in order. A type other than "notification" or "chat"
                        // is ignored, and when a type appears twice the later count wins. A tab
                        // whose type is absent from a non-null list keeps its previous badge.
                        for (unRead in unReadList) {
                            if (unRead != null) {
                                if (TextUtils.equals(unRead.type, "notification")) {
                                    f.updateTabIcon(0, unRead.count)
                                } else if (TextUtils.equals(unRead.type, "chat")) {
                                    f.updateTabIcon(1, unRead.count)
                                }
                            }
                        }
                    } else {
                        // With no list, both badges are set to zero.
                        f.updateTabIcon(0, 0)
                        f.updateTabIcon(1, 0)
                    }
                }
                subscribeBusiness(target as InboxFragment, data)
            }
            // SearchTopicsFragment
            3 -> {
                fun subscribeBusinessLogic(f: SearchTopicsFragment, data: Any?) {
                    // data is the topic whose follow state changed. Each matching entry in the
                    // currently loaded paged list is updated in place and then redrawn with the
                    // "follow" payload.
                    val searchTopic = data as SearchTopic
                    val list: PagedList<SearchTopic>? =
                        f.getTopicsViewModel().pagedList.value
                    // If the paged list has no value yet, the change is dropped.
                    if (list != null) {
                        var index = 0
                        // index counts every item, matching or not, so it stays equal to the
                        // adapter position passed to notifyItemChanged.
                        for (topic in list) {
                            if (topic.id == searchTopic.id) {
                                // A null isFollowed from the event is stored as false, so the
                                // following branch treats it as an unfollow.
                                topic.isFollowed = searchTopic.isFollowed ?: false
                                if (topic.isFollowed!!) {
                                    // The follower count goes up by one on follow and down by one
                                    // on unfollow, for example 12 to 13. follower must be non-null
                                    // at this point.
                                    topic.follower = topic.follower!!.toInt() + 1
                                } else {
                                    topic.follower = topic.follower!!.toInt() - 1
                                }
                                (f.adapterLazy.value as SearchTopicsAdapter).notifyItemChanged(
                                    index, "follow"
                                )
                            }
                            index++
                        }
                    }
                }

                subscribeBusinessLogic(target as SearchTopicsFragment, data)
            }
            // MeDoorListFragment
            4 -> {
                fun subscribeBusinessLogic(f: MeDoorListFragment, data: Any?) {
                    // A null account leaves the wallet row unchanged.
                    val account: UserAccount? = data as UserAccount?
                    if (account != null) {
                        // The row is looked up under the "Wallet" key. The coin balance goes into
                        // tag1Text in compact form, and a missing row is skipped.
                        val walletEntity = f.getDoorAdapter().bindingsByKey["Wallet"]
                        if (walletEntity != null) {
                            walletEntity.tag1Text.setText(
                                NumberFormatter.formatCompactCount(account.coinsBalance)
                            )
                        }
                        // Both icons are set again on every update. The safe calls skip them when
                        // the row or the icon view is absent.
                        f.getDoorAdapter().bindingsByKey["Wallet"]?.tag1Icon?.setImageResource(R.drawable.ic_coins)
                        f.getDoorAdapter().bindingsByKey["Wallet"]?.tag2Icon?.setImageResource(
                            R.drawable.icon_diamonds
                        )
                        val doorAdapterBindings = f.getDoorAdapter().bindingsByKey["Wallet"]
                        if (doorAdapterBindings != null) {
                            // The diamond balance goes into tag2Text. Each level of this nested
                            // lookup is null-checked.
                            val diamondsBalance = doorAdapterBindings.tag2Text
                            if (diamondsBalance != null) {
                                diamondsBalance.setText(
                                    NumberFormatter.formatCompactCount(account.diamondsBalance)
                                )
                            }
                        }
                    }
                }

                subscribeBusinessLogic(target as MeDoorListFragment, data)
            }
            // UserCenterFragment
            5 -> {
                fun subscribeBusinessLogic(f: UserCenterFragment, data: Any?) {
                    // When the red-dot view exists, newMessage must be non-null. true shows the
                    // dot and false hides it.
                    val newMessage: Boolean? = data as Boolean?
                    val tvRedPoint =
                        f.topBinding.header.container.findViewById<View>(R.id.red_point_visitors)
                    // findViewById returns null if the header has no view with that id. In that
                    // case the value is not read at all.
                    if (tvRedPoint != null) {
                        tvRedPoint.visibility =
                            if (!newMessage!!) View.GONE else View.VISIBLE
                    }
                }

                subscribeBusinessLogic(target as UserCenterFragment, data)
            }
            // UserCenterGiftFragment
            6 -> {
                fun subscribeBusinessLogic(f: UserCenterGiftFragment, data: Any?) {
                    // The subtitle changes only when both the user info and roomCardBinding are
                    // present. Otherwise the previous text stays.
                    val userInfo = data as UserInfo?
                    if (userInfo != null && f.roomCardBinding != null) {
                        f.roomCardBinding!!.header.tvSubTitle.text = FwApp.appContext.resources
                            .getString(R.string.user_joined_num, userInfo.joinRoomNum)
                    }
                }

                subscribeBusinessLogic(target as UserCenterGiftFragment, data)
            }
            // UserFriendFragment
            7 -> {
                fun subscribeBusinessLogic(f: UserFriendFragment, data: Any?) {
                    // A null or empty keyword resets the screen: the success state is shown, the
                    // list is hidden and firstLoad is set to true, and the function returns early.
                    val newValue = data as String?
                    if (data == null || newValue!!.isEmpty()) {
                        f.showCallBack(SuccessCallback::class.java)
                        f.binding.swipeRefresh.visibility = View.GONE
                        f.firstLoad = true
                        return
                    }
                    // For a non-empty keyword, the keyword is stored on viewModel2 before
                    // refresh() is called, so the reload starts with the new search term in place.
                    f.firstLoad = false
                    f.binding.swipeRefresh.visibility = View.VISIBLE
                    f.viewModel2.keyword = newValue
                    f.showCallBack(LoadingCallback::class.java)
                    f.listAdapter.refresh()
                }

                subscribeBusinessLogic(target as UserFriendFragment, data)
            }
            // LayoutItemSettingOnlyBinding
            8 -> {
                fun subscribeBusinessLogic(f: LayoutItemSettingOnlyBinding, data: Any?) {
                    // The switch is selected only when the value is exactly 1. A null value, 0 or
                    // any other number deselects it.
                    val autoSwitchOn = data as Int?
                    f.switchView.isSelected = autoSwitchOn != null && (autoSwitchOn == 1)
                }

                subscribeBusinessLogic(target as LayoutItemSettingOnlyBinding, data)
            }
            // TUIConversationFragment
            9 -> {
                fun subscribeBusinessLogic(f: TUIConversationFragment, data: Any?) {
                    // The value is cast to UserStats?, so null passes through and any other type
                    // throws.
                    TUIConversationFragment.T1(f, data as UserStats?)
                }

                subscribeBusinessLogic(target as TUIConversationFragment, data)
            }
            // com.galviza.audiolive.MainActivity
            10 -> {
                fun subscribeBusinessLogic(f: com.galviza.audiolive.MainActivity, data: Any?) {
                    // The badge shows friendRequestCount + noticeCount, for example 2 + 3 = 5. The
                    // value must be non-null.
                    val userStats = data as UserStats?
                    f.updateBadge(
                        userStats!!.friendRequestCount + userStats.noticeCount, com.appsflyer.R.id.message,
                        true
                    )
                }

                subscribeBusinessLogic(target as com.galviza.audiolive.MainActivity, data)
            }
            // MultiLogFragment
            11 -> {
                fun subscribeBusinessLogic(f: MultiLogFragment, data: Any?) {
                    // A null string is stored as an empty string.
                    val str = data as String?
                    f.cachedValueE = str ?: ""
                }

                subscribeBusinessLogic(target as MultiLogFragment, data)
            }
            // EmojiFragment
            12 -> {
                fun subscribeBusinessLogic(f: EmojiFragment, data: Any?) {
                    // The list must be non-null. The saved room page index is read before the tabs
                    // are rebuilt.
                    val newEmojis = data as List<EmojiInfoList>?
                    val oldValue = EmojiFragment.lastRoomPageIndex
                    // Tabs are rebuilt only when the new list is non-empty and its group count
                    // differs from the current one. A new list with the same number of groups
                    // keeps the existing tabs.
                    if (newEmojis!!.isNotEmpty() && (f.emojiGroups == null || f.emojiGroups!!.size != newEmojis.size)) {
                        f.emojiGroups = newEmojis
                        f.setupTabs(f.binding.tabLayout, f.binding.viewPager)
                        // In "room" mode, the saved page is restored if it exists, otherwise page
                        // 0; for example, index 4 with 3 fragments gives 0. Other modes open page
                        // 2 when there are more than two fragments.
                        if ("room" == f.from) {
                            f.binding.viewPager.setCurrentItem(
                                if (f.fragments.size > oldValue) oldValue else 0,
                                false
                            )
                        } else {
                            f.binding.viewPager.setCurrentItem(
                                if (f.fragments.size > 2) 2 else 0,
                                false
                            )
                        }
                    }
                    // The load state is refreshed on every change, even when the tabs were not
                    // rebuilt.
                    f.updateLoadState()
                }

                subscribeBusinessLogic(target as EmojiFragment, data)
            }
            // EmojiListFragment
            13 -> {
                fun subscribeBusinessLogic(f: EmojiListFragment, data: Any?) {
                    // data must be a non-null list. Only groups whose type equals this fragment's
                    // `type$delegate` value are submitted to the adapter.
                    val result: List<EmojiInfoList> = data as List<EmojiInfoList>
                    for (item in result) {
                        if (item.type == f.`type$delegate`.value) {
                            val updateList: MutableList<EmojiInfo> = mutableListOf()
                            // For the "recent" type, "room" drops infos whose type is "0", "chat"
                            // keeps all of them, and any other from value leaves the list empty.
                            if ("recent" == f.`type$delegate`.value) {
                                val from = f.`from$delegate`.value as String
                                when (from) {
                                    "room" -> {
                                        updateList.addAll(
                                            item.infos?.filter { it.type != "0" }
                                                ?: emptyList()
                                        )
                                    }
                                    "chat" -> {
                                        updateList.addAll(item.infos ?: emptyList())
                                    }
                                }
                                // The recent list is capped at its first 10 entries, so 14 entries
                                // give 10. subList returns a view backed by updateList.
                                val finalList = if (updateList.size > 10) {
                                    updateList.subList(0, 10)
                                } else {
                                    updateList
                                }
                                (f.`adapter$delegate`.value as EmojiListAdapter).submitList(finalList)
                            } else {
                                // Types other than "recent" are submitted whole, with no filter
                                // and no cap.
                                updateList.addAll(item.infos ?: emptyList())
                                (f.`adapter$delegate`.value as EmojiListAdapter).submitList(updateList)
                            }
                        }
                    }
                }

                subscribeBusinessLogic(target as EmojiListFragment, data)
            }
            // UserStatsHolder
            14 -> {
                fun subscribeBusinessLogic(f: UserStatsHolder, data: Any?) {
                    // Only a null user resets the notice and friend-request counts to zero. A
                    // non-null user leaves both counts unchanged.
                    val userInfo: UserInfo? = data as UserInfo?
                    if (userInfo == null) {
                        f.setNoticeCount(0)
                        f.setFriendRequestCount(0)
                    }
                }

                subscribeBusinessLogic(target as UserStatsHolder, data)
            }
            // MediatorLiveData<Boolean>
            15 -> {
                fun subscribeBusinessLogic(
                    mediatorLiveData: MediatorLiveData<Boolean>, data: Any?
                ) {
                    // The mediator gets true when either this source value or
                    // MePointStore.visitorsAlert is true. For example, null here and true there
                    // gives true. postValue hands the result to the main thread instead of setting
                    // it right away.
                    val b: Boolean? = data as Boolean?
                    val visitorsAlert3 = MePointStore.visitorsAlert.value == true
                    mediatorLiveData.postValue(java.lang.Boolean.TRUE == b || visitorsAlert3)
                }

                subscribeBusinessLogic(target as MediatorLiveData<Boolean>, data)
            }
            // BackpackExpiredFragment
            16 -> {
                fun subscribeBusinessLogic(f: BackpackExpiredFragment, data: Any?) {
                    // Any Boolean or null value triggers updateContent. The value itself does not
                    // change what happens.
                    val aBoolean = data as Boolean?
                    f.updateContent()
                }

                subscribeBusinessLogic(target as BackpackExpiredFragment, data)
            }
            // FentaTiaService
            17 -> {
                fun subscribeBusinessLogic(f: FentaTiaService, data: Any?) {
                    // Only a null user acts here: the current room of the shared TRTCVoiceRoom
                    // instance is exited, then the service stops itself. A non-null user is
                    // ignored.
                    val userInfo = data as UserInfo?
                    if (userInfo == null) {
                        RoomExitHelper.exitRoom2(
                            TRTCVoiceRoom.sharedInstance(
                                FwApp.appContext
                            ).currentRoomId, null, false
                        )
                        f.stopSelf()
                    }
                }

                subscribeBusinessLogic(target as FentaTiaService, data)
            }
            // ClearTask
            18 -> {
                fun subscribeBusinessLogic(task: ClearTask, data: Any?) {
                    // A non-null user clears the self profile on the outer object. A null user
                    // does nothing.
                    val userInfo = data as UserInfo?
                    if (userInfo != null) {
                        task.outer.setSelfProfile(null)
                    }
                }

                subscribeBusinessLogic(target as ClearTask, data)
            }
            // CreatePkListFragment
            19 -> {
                fun subscribeBusinessLogic(f: CreatePkListFragment, data: Any?) {
                    // State codes: 1 shows loading, 2 shows success or empty depending on whether
                    // the view model holds items, and 3 shows error. null and any other code leave
                    // the state unchanged.
                    val integer = data as Int?
                    if (integer != null) {
                        if (integer == 1) {
                            f.showCallBack(LoadingCallback::class.java)
                        } else if (integer == 2) {
                            if (f.viewModel.items.isNotEmpty()) {
                                f.showCallBack(SuccessCallback::class.java)
                            } else {
                                f.showCallBack(EmptyCallback::class.java)
                            }
                        } else if (integer == 3) {
                            f.showCallBack(ErrorCallback::class.java)
                        }
                    }
                }

                subscribeBusinessLogic(target as CreatePkListFragment, data)
            }
            // BaseLogDialogFragment
            20 -> {
                fun subscribeBusinessLogic(f: BaseLogDialogFragment, data: Any?) {
                    val roomNum = data as String?
                    f.roomName = roomNum ?: ""
                }

                subscribeBusinessLogic(target as BaseLogDialogFragment, data)
            }
            // ItemProfileFragment
            21 -> {
                fun subscribeBusinessLogic(f: ItemProfileFragment, data: Any?) {
                    // The value must be a non-null Boolean. The listener is replaced on every
                    // change, so only the listener that matches the current state is attached.
                    val hasJoined = data as Boolean
                    if (hasJoined) {
                        f.binding.joinButton.text = FwApp.appContext.resources
                            .getString(R.string.pop_joined)
                        f.binding.joinButton.setBackgroundResource(R.drawable.bg_white_10_99)
                        f.binding.joinButton.setTextColor(Color.parseColor("#4DFFFFFF"))
                        f.binding.joinButton.setOnClickListener(ItemProfileFollowClickListener(f, 1))
                    } else {
                        f.binding.joinButton.text = FwApp.appContext.resources
                            .getString(R.string.pop_join)
                        f.binding.joinButton.setBackgroundResource(R.drawable.next_btn_bg)
                        f.binding.joinButton.setTextColor(f.resources.getColor(R.color.white))
                        f.binding.joinButton.setOnClickListener(ItemProfileJoinClickListener(f, 1))
                    }
                }

                subscribeBusinessLogic(target as ItemProfileFragment, data)
            }
            // MiniUserCardDialogFragment
            22 -> {
                fun subscribeBusinessLogic(f: MiniUserCardDialogFragment, data: Any?) {
                    // A null bean shows the error state and a non-null bean shows success. If
                    // loadService is null, neither is shown. The bean is then stored even when it
                    // is null.
                    val miniCardUserBean = data as MiniCardUserBean?
                    if (miniCardUserBean == null) {
                        f.loadService?.showCallback(
                            ErrorCallback::class.java
                        )
                    } else {
                        f.loadService?.showCallback(
                            SuccessCallback::class.java
                        )
                    }
                    f.miniCardUser = miniCardUserBean
                    // A userId of "-6" shows systemUserView and skips all the remaining setup. A
                    // null bean takes the else branch.
                    if ("-6" == miniCardUserBean?.userId) {
                        f.binding.systemUserView.visibility = View.VISIBLE
                    } else {
                        f.binding.systemUserView.visibility = View.GONE
                        f.binding.moreButton.setOnClickListener(
                            MiniUserCardClickListener(f, 1)
                        )
                        // The mute flag comes from the seat of the user in getExtraInfo(). It is
                        // null when the seat list has no value or when the index is outside it;
                        // getOrNull also covers -1.
                        val item = run {
                            val list = f.commonViewModel.seatList
                                .value
                            var mute : Boolean?= null
                            if(list != null) {
                                val item1 =
                                    list.getOrNull(f.findSeatIndex(f.getExtraInfo()?.userId))
                                mute = item1?.run {
                                    isUserMute
                                }
                            }
                            mute
                        }
                        // updateSoundState can receive null here, when no seat was found.
                        f.updateSoundState(item)
                        // The numeric code passed to each listener is what tells apart the buttons
                        // that share one listener class.
                        f.binding.muteButton.setOnClickListener(
                            MiniCardItemClickListener(f, 1)
                        )
                        f.binding.kickButton.setOnClickListener(
                            MiniUserCardClickListener(f, 2)
                        )
                        f.binding.chatButton.setOnClickListener(
                            MiniCardItemClickListener(f, 2)
                        )
                        f.binding.reportButton.setOnClickListener(
                            MiniUserCardClickListener(f, 3)
                        )
                        // The card of the current user shows no actions
                        if (f.miniCardUser?.userId == UserInfoService.getUserInfo()?.userId) {
                            f.binding.muteButton.visibility = View.GONE
                            f.binding.kickButton.visibility = View.GONE
                            f.binding.seatButton.visibility = View.GONE
                            f.binding.moreButton.visibility = View.GONE
                            f.binding.chatButton.visibility = View.GONE
                            f.binding.reportButton.visibility = View.GONE
                        }
                        // A seat index of -1 hides seatButton. This check is separate from the
                        // self-card check above, and either one can hide the button.
                        val seatIndex =
                            f.findSeatIndex(
                                f.miniCardUser?.userId
                            )
                        if (seatIndex == -1) {
                            f.binding.seatButton.visibility = View.GONE
                        }
                        // Profile fields are filled only when the bean is non-null. With a null
                        // bean, these views keep whatever they showed before.
                        val miniCardUserBean_: MiniCardUserBean? = f.miniCardUser
                        if (miniCardUserBean_ != null) {
                            f.binding.avatarView.headerUrl = miniCardUserBean_.headAvatar ?: ""
                            f.binding.avatarView.visibility = View.VISIBLE
                            f.binding.avatarView.effectsUrl = miniCardUserBean_.effectsUrl ?: ""
                            f.binding.nickNameText.text = miniCardUserBean_.nickName
                            GlideImageLoader.loadImageIntoView(
                                f.binding.levelImage, miniCardUserBean_.levelUrl
                            )
                            val country: String? = miniCardUserBean_.country
                            if (country != null) {
                                // The country code is looked up in CountryCodes.names. An unknown
                                // code sets the text to null.
                                f.binding.countryText.text =
                                    CountryCodes.names[country] as CharSequence?
                            }
                            f.binding.genderIcon.visibility = View.VISIBLE
                            // Gender 0 shows the girl icon and tints the background, gender 1
                            // shows the boy icon, and any other value hides the icon. Only gender
                            // 0 changes the background colour.
                            when (val gender: Int = miniCardUserBean_.gender) {
                                0 -> {
                                    f.binding.genderIcon.setImageResource(R.drawable.ic_girl_white)
                                    (f.binding.genderAgeLayout.background as GradientDrawable).setColor(
                                        Color.parseColor("#FF5221")
                                    )
                                }
                                1 -> {
                                    f.binding.genderIcon.setImageResource(R.drawable.ic_boy_white)
                                }
                                else -> {
                                    f.binding.genderIcon.visibility = View.GONE
                                }
                            }
                            f.binding.ageText.text = miniCardUserBean_.age.toString()
                            // The displayed id is userViewId with an "ID-" prefix.
                            f.binding.userIdText.text = "ID-${miniCardUserBean_.userViewId}"
                            // userType 0, 1 and 2 pick the owner, admin and member icons. Any
                            // other value hides both the role icon and its divider.
                            when (val userType: Int = miniCardUserBean_.userType) {
                                0 -> {
                                    f.binding.roleIcon.setImageResource(R.drawable.ic_owner)
                                }
                                1 -> {
                                    f.binding.roleIcon.setImageResource(R.drawable.ic_admin)
                                }
                                2 -> {
                                    f.binding.roleIcon.setImageResource(R.drawable.ic_member_room)
                                }
                                else -> {
                                    f.binding.roleIcon.visibility = View.GONE
                                    f.binding.roleDivider.visibility = View.GONE
                                }
                            }

                            f.updateFollowState(miniCardUserBean_.isIsFollow)
                            f.binding.profileButton.setOnClickListener(
                                MiniCardItemClickListener(f, 3)
                            )
                            f.binding.giftButton.setOnClickListener(
                                MiniUserCardClickListener(f, 4)
                            )
                            f.binding.homeButton.setOnClickListener(
                                MiniCardItemClickListener(f, 4)
                            )
                        }
                        // The role-action area depends on the viewer's own room role: owner,
                        // administrator, or neither. A null roomInfo counts as neither.
                        val info: RoomInfo? = f.roomInfo
                        if (info != null && info.isOwner()) {
                            val mict: MiniCardUserBean? = f.miniCardUser
                            // For an owner with no bean, the button becomes INVISIBLE and none of
                            // the mic or role controls are bound.
                            if (mict == null) f.binding.roleActionButton.visibility = View.INVISIBLE
                            else {
                                f.updateMicState(-1)
                                f.updateBanState(mict.isIsMicBlack)
                                // The mic-block handler captures this particular bean, so a later
                                // miniCardUser does not change what it acts on.
                                f.binding.micBlockButton.setOnClickListener(
                                    ClickHandler(f, mict)
                                )
                                // In the owner view, a target of type 0 hides the layout, type 1
                                // offers dismiss-admin, type 2 offers set-admin, and any other
                                // type offers invite-member. Each choice binds its own listener
                                // code.
                                when (val userType:Int = mict.userType) {
                                    0 -> {
                                        f.binding.roleActionLayout.visibility = View.INVISIBLE
                                    }
                                    1 -> {
                                        f.binding.roleActionLayout.visibility = View.VISIBLE
                                        f.binding.roleActionIcon.setImageResource(R.drawable.ic_admin_remove)
                                        f.binding.roleActionText.text = FwApp.appContext.resources.getString(
                                            R.string.pop_dismiss_admin
                                        )
                                        f.binding.roleActionButton.setOnClickListener(
                                            MiniCardItemClickListener(f, 5)
                                        )
                                    }
                                    2 -> {
                                        f.binding.roleActionLayout.visibility = View.VISIBLE
                                        f.binding.roleActionIcon.setImageResource(R.drawable.ic_admin_set)
                                        f.binding.roleActionText.text =
                                            FwApp.appContext.resources.getString(R.string.pop_admin)
                                        f.binding.roleActionButton.setOnClickListener(
                                            MiniUserCardClickListener(f, 6)
                                        )
                                    }
                                    else -> {
                                        f.binding.roleActionLayout.visibility = View.VISIBLE
                                        f.binding.roleActionIcon.setImageResource(R.drawable.ic_member_invite)
                                        f.binding.roleActionText.text =
                                            FwApp.appContext.resources.getString(R.string.pop_member)
                                        f.binding.roleActionButton.setOnClickListener(
                                            MiniCardItemClickListener(f, 6)
                                        )
                                    }
                                }
                            }
                        } else if (info != null && info.isAdministrator) {
                            val mict: MiniCardUserBean? = f.miniCardUser
                            // For an administrator with no bean, the button becomes GONE, not
                            // INVISIBLE as in the owner branch.
                            if(mict == null) f.binding.roleActionButton.visibility = View.GONE
                            else {
                                f.updateMicState(
                                    -1
                                )
                                f.updateBanState(mict.isIsMicBlack)
                                f.binding.micBlockButton.setOnClickListener(
                                    ClickHandler(f, mict)
                                )
                                // In the administrator view, targets of type 0 or 1 hide the
                                // layout. For type 2 the button is gone and its listener is
                                // removed while the icon and text are still set. Other types get
                                // invite-member with listener code 5.
                                when (val userType: Int = mict.userType) {
                                    0, 1 -> {
                                        f.binding.roleActionLayout.visibility = View.INVISIBLE
                                    }
                                    2 -> {
                                        f.binding.roleActionButton.visibility = View.GONE
                                        f.binding.roleActionIcon.setImageResource(R.drawable.ic_admin_set)
                                        f.binding.roleActionText.text =
                                            FwApp.appContext.resources.getString(R.string.pop_admin)
                                        f.binding.roleActionButton.setOnClickListener(null)
                                    }
                                    else -> {
                                        f.binding.roleActionLayout.visibility = View.VISIBLE
                                        f.binding.roleActionIcon.setImageResource(R.drawable.ic_member_invite)
                                        f.binding.roleActionText.text =
                                            FwApp.appContext.resources.getString(R.string.pop_member)
                                        f.binding.roleActionButton.setOnClickListener(
                                            MiniUserCardClickListener(f, 5)
                                        )
                                    }
                                }
                            }
                        } else {
                            // Viewers who are neither owner nor administrator see no role action.
                            f.binding.roleActionLayout.visibility = View.INVISIBLE
                        }
                    }
                }

                subscribeBusinessLogic(target as MiniUserCardDialogFragment, data)
            }
            // ValriLorCustomizeFragment
            23 -> {
                fun subscribeBusinessLogic(f: ValriLorCustomizeFragment, data: Any?) {
                    // The list is passed on as is, including null.
                    val list = data as List<Any>?
                    SweetSimpleRecyclerView.`updateData$default`(f.binding.ssrv, list, false, 2)
                }

                subscribeBusinessLogic(target as ValriLorCustomizeFragment, data)
            }
            // ValriLorRecommendFragment
            24 -> {
                fun subscribeBusinessLogic(f: ValriLorRecommendFragment, data: Any?) {
                    val recommendList = data as List<Any>?
                    SweetSimpleRecyclerView.`updateData$default`(f.binding.ssrv, recommendList, false, 2)
                }

                subscribeBusinessLogic(target as ValriLorRecommendFragment, data)
            }
            // ValriLorEnterFragment
            25 -> {
                fun subscribeBusinessLogic(f: ValriLorEnterFragment, data: Any?) {
                    // The value must be a non-null Boolean. Every true value reloads the game icon
                    // from the room's gameInfo, with ic_game_default as both the placeholder and
                    // the error image.
                    val isOpen = data as Boolean
                    if (isOpen) {
                        GlideImageLoader.loadImageWithPlaceholder(
                            f.context,
                            (f.lantaRenViewModel.value as LantaRenViewModel)
                                .roomInfo.value?.gameInfo?.iconUrl,
                            f.getBinding().gameIcon,
                            R.drawable.ic_game_default,
                            R.drawable.ic_game_default
                        )
                    }

                    // visibleFlag makes the show and hide steps run only when the state changes.
                    // Repeated equal values only redo the icon load above.
                    if (isOpen != f.visibleFlag) {
                        f.visibleFlag = isOpen
                        if (!isOpen) {
                            // Closing posts DispatchRunnable to the container and then launches
                            // ValriLorDataCoroutine for the room id in enterViewModel's
                            // viewModelScope. That coroutine is cancelled when the view model is
                            // cleared.
                            f.getBinding().container.post(DispatchRunnable(f))
                            val viewModel = f.enterViewModel.value as ValriLorEnterViewModel
                            val roomId = f.getCtlViewModel().roomId.toString()
                            viewModel.viewModelScope.launch(block = ValriLorDataCoroutine(roomId, null))
                        } else {
                            // Opening first binds the LUCKY_PAN click listener, then posts
                            // ViewActionRunnable. Posting runs it after the messages already
                            // queued for the container.
                            f.getBinding().container.setOnClickListener(ActionClickListener.LUCKY_PAN)
                            f.getBinding().container.post(ViewActionRunnable(f))
                        }
                    }
                }

                subscribeBusinessLogic(target as ValriLorEnterFragment, data)
            }
            // ValriLorFragment
            26 -> {
                fun subscribeBusinessLogic(f: ValriLorFragment, data: Any?) {
                    // true hides the container. false does not show it again.
                    val isClose = data as Boolean
                    if (isClose) {
                        f.binding.container.visibility = View.GONE
                    }
                }

                subscribeBusinessLogic(target as ValriLorFragment, data)
            }
            // MusicListActivity
            27 -> {
                fun subscribeBusinessLogic(activity: MusicListActivity, data: Any?) {
                    // The list must be non-null. The adapter, the count label and the delete
                    // control are all driven by this one list.
                    val list = data as List<MusicData>
                    activity.adapter.submitList(list)
                    activity.binding.songCountText.text = activity.getString(
                        R.string.has_x_song, list.size.toString()
                    )
                    activity.binding.delete.visibility =
                        if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    // all() is true for an empty list, so the isNotEmpty guard keeps an empty list
                    // from checking select-all.
                    activity.binding.selectAllCheckBox.isChecked =
                        list.isNotEmpty() && list.all { it.pendingDelete }
                    // An empty list ends edit mode and redraws it. This happens before
                    // deleteConfirm is computed, so the next step sees editMode as false.
                    if (activity.adapter.editMode && list.isEmpty()) {
                        activity.adapter.editMode = false
                        activity.refreshEditMode()
                    }
                    // Delete-confirm is enabled only in edit mode with at least one item marked
                    // pendingDelete. For example, 3 items with 1 marked gives enabled.
                    activity.binding.deleteConfirm.isEnabled =
                        activity.adapter.editMode && list.isNotEmpty() && list.firstOrNull { it.pendingDelete } != null
                }

                subscribeBusinessLogic(target as MusicListActivity, data)
            }
            // AudienceListFragment
            28 -> {
                fun subscribeBusinessLogic(f: AudienceListFragment, data: Any?) {
                    // A null count is shown as "0".
                    val count = data as Long?
                    f.binding.countText.text = count?.toString() ?: "0"
                }

                subscribeBusinessLogic(target as AudienceListFragment, data)
            }
            // LudoAudienceListFragment
            else -> {
                // This branch is reached only by caseId 29, the LudoAudienceListFragment
                // constructor, and it shows the count the same way case 28 does.
                fun subscribeBusinessLogic(f: LudoAudienceListFragment, data: Any?) {
                    val count = data as Long?
                    f.binding.countText.text = count?.toString() ?: "0"
                }

                subscribeBusinessLogic(target as LudoAudienceListFragment, data)
            }
        }
    }
}
