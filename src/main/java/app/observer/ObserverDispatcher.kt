/*
 * Routes LiveData updates to about thirty screens, view models and widgets through one Observer
 * class. Each constructor stores its target as owner and tags it with a fixed kind code. onChanged
 * switches on that code, casts both owner and the incoming value to the types that branch expects,
 * and calls the matching observeData extension. Because the extensions are members of this class
 * with the target as receiver, they can reach the target's binding, adapters and view models
 * directly. Several handlers do not act at once but post a runnable onto one of the target's
 * views, so that work runs later on the UI thread.
 */
package app.observer

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.model3.SelectableSetting
import com.kingja.loadsir.callback.SuccessCallback
import com.tencent.qcloud.tuicore.R
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment
import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.func.lantaren.ui.widget.active.ActiveFragment
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import com.galviza.func.lantaren.widget.ClearMsgWidget
import com.galviza.game.adapter.GameListAdapter
import com.galviza.game.fragment.GameCenterFragment
import com.galviza.game.fragment.GameCenterSubFragment
import com.galviza.game.fragment.GameListDialogFragment
import com.galviza.gift.api.GiftTabList
import com.galviza.gift.data.Gift
import com.galviza.gift.dialog.GiftAndEquipmentListFragment
import com.galviza.gift.dialog.GiftListFragment
import com.galviza.gift.dialog.PageDraggedCallback
import com.galviza.login.fragment.EnterPasswordFragment
import com.galviza.login.fragment.PhoneCodeFragment
import com.galviza.login.fragment.SetPasswordFragment
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.message.fragment.FriendReqListFragment
import com.galviza.message.fragment.list.FriendReqAdapter
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.act.WalletActivity
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.fragment.AristocracyFragment
import com.galviza.wallet.fragment.AristocracyHeaderFragment
import com.galviza.wallet.fragment.AristocracyParentFragment
import com.galviza.wallet.fragment.DialogPopFragment
import com.galviza.wallet.fragment.GpPayFailDialogFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import app.ui.action.ViewActionRunnable
import banner.BannerSetupRunnable
import billing2.PayChannel
import app.util5.CountryCodes
import app.util5.ScreenUtils
import app.storage.ImageLoader
import game.GameTab
import app.dispatch5.TaskRunnable
import game.work.GameListRunnable
import app.dispatch3.DispatchRunnable
import app.support.GlideImageLoader
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import gift.anim.GiftTaskRunnable
import app.wallet.callbacks.PayChannelDialogRunnable
import app.wallet.callbacks.PayChannelStateRunnable
import slide.SlideInListener
import slide.SlideOutListener
import ui.handlers.CountryNameComparator
import app.lantaren.notify.RoomTimer
import app.util6.AppUtils

class ObserverDispatcher : Observer<Any?>{
    /**
     * The target this observer updates, held as Any so one class can serve every target type; only
     * the cast in the matching onChanged branch gives it back its real type.
     */
    val owner: Any

    /**
     * Set once by the constructor, from 0 to 28, and used only to pick the branch in onChanged;
     * the code set here and the cast in that branch must name the same type, or the cast throws
     * ClassCastException.
     */
    val kind : Int

    /**
     * Every constructor pairs one target type with its own kind code, so a new target needs a new
     * constructor with an unused code, a branch in onChanged and an observeData extension.
     */
    constructor(targetMyRoomFragment: MyRoomFragment){
        owner = targetMyRoomFragment
        kind = 0
    }
    constructor(targetRoomMsgFragment: RoomMsgFragment){
        owner = targetRoomMsgFragment
        kind = 1
    }
    constructor(targetSeatListFragment: SeatListFragment){
        owner = targetSeatListFragment
        kind = 2
    }
    constructor(targetRoomMusicViewModel: RoomMusicViewModel){
        owner = targetRoomMusicViewModel
        kind = 3
    }
    constructor(targetEditRoomInfoFragment: EditRoomInfoFragment) {
        owner = targetEditRoomInfoFragment
        kind = 4
    }
    constructor(targetEditRoomListFragment: EditRoomListFragment) {
        owner = targetEditRoomListFragment
        kind = 5
    }
    constructor(targetEditRoomMemberFeeFragment: EditRoomMemberFeeFragment){
        owner = targetEditRoomMemberFeeFragment
        kind = 6
    }
    constructor(targetRoomPasswordFragment: RoomPasswordFragment) {
        owner = targetRoomPasswordFragment
        kind = 7
    }
    constructor(targetRoomTypeListFragment: RoomTypeListFragment) {
        owner = targetRoomTypeListFragment
        kind = 8
    }
    constructor(targetActiveFragment: ActiveFragment) {
        owner = targetActiveFragment
        kind = 9
    }
    constructor(targetRoomTimer: RoomTimer) {
        owner = targetRoomTimer
        kind = 10
    }
    constructor(targetClearMsgWidget: ClearMsgWidget){
        owner = targetClearMsgWidget
        kind = 11
    }
    constructor(targetGameCenterFragment: GameCenterFragment){
        owner = targetGameCenterFragment
        kind = 12
    }
    constructor(targetGameCenterSubFragment: GameCenterSubFragment){
        owner = targetGameCenterSubFragment
        kind = 13
    }
    constructor(targetGameListDialogFragment: GameListDialogFragment){
        owner = targetGameListDialogFragment
        kind = 14
    }
    constructor(targetGiftAndEquipmentListFragment: GiftAndEquipmentListFragment){
        owner = targetGiftAndEquipmentListFragment
        kind = 15
    }
    constructor(targetGiftListFragment: GiftListFragment) {
        owner = targetGiftListFragment
        kind = 16
    }
    constructor(targetEnterPasswordFragment: EnterPasswordFragment) {
        owner = targetEnterPasswordFragment
        kind = 17
    }
    constructor(targetPhoneCodeFragment: PhoneCodeFragment) {
        owner = targetPhoneCodeFragment
        kind = 18
    }
    constructor(targetSetPasswordFragment: SetPasswordFragment) {
        owner = targetSetPasswordFragment
        kind = 19
    }
    constructor(targetMallSubFragment: MallSubFragment) {
        owner = targetMallSubFragment
        kind = 20
    }
    constructor(targetFriendReqListFragment: FriendReqListFragment){
        owner = targetFriendReqListFragment
        kind = 21
    }
    constructor(targetAristocracyActivity: AristocracyActivity) {
        owner = targetAristocracyActivity
        kind = 22
    }
    constructor(targetWalletActivity: WalletActivity) {
        owner = targetWalletActivity
        kind = 23
    }
    constructor(targetAristocracyFragment: AristocracyFragment) {
        owner = targetAristocracyFragment
        kind = 24
    }
    constructor(targetAristocracyHeaderFragment: AristocracyHeaderFragment) {
        owner = targetAristocracyHeaderFragment
        kind = 25
    }
    constructor(targetAristocracyParentFragment: AristocracyParentFragment) {
        owner = targetAristocracyParentFragment;
        kind = 26;
    }
    constructor(targetDialogPopFragment: DialogPopFragment) {
        owner = targetDialogPopFragment;
        kind = 27;
    }
    constructor(payChannelDialogFragment: PayChannelDialogFragment) {
        owner = payChannelDialogFragment;
        kind = 28;
    }

    /**
     * Each branch casts the value to the type its handler takes, so the value's LiveData must emit
     * that type; branches that cast to a non-null type such as Boolean, Int, UserInfo or
     * List<GameTab> also need a non-null value.
     */
    override fun onChanged(data : Any?) {
        when(kind){
            0 -> {
                val targetMyRoomFragment = owner as MyRoomFragment;
                targetMyRoomFragment.apply {
                    // apply only supplies the target as receiver, so that observeData resolves to
                    // the extension below for that type.
                    observeData(data as MyRoomViewModel.RoomState?)
                }
            }
            1 -> {
                val targetRoomMsgFragment = owner as RoomMsgFragment;
                targetRoomMsgFragment.apply {
                    observeData(data as Boolean)
                }
            }
            2 -> {
                val targetSeatListFragment = owner as SeatListFragment;
                targetSeatListFragment.apply {
                    observeData(data as PkInfo?)
                }
            }
            3 -> {
                val targetRoomMusicViewModel = owner as RoomMusicViewModel;
                targetRoomMusicViewModel.apply {
                    observeData(data as Int?)
                }
            }
            4 -> {
                val targetEditRoomInfoFragment = owner as EditRoomInfoFragment;
                targetEditRoomInfoFragment.apply {
                    observeData(data as Boolean)
                }
            }
            5 -> {
                val targetEditRoomListFragment = owner as EditRoomListFragment;
                targetEditRoomListFragment.apply {
                    observeData(data as List<SelectableSetting>?)
                }
            }
            6 -> {
                val targetEditRoomMemberFeeFragment = owner as EditRoomMemberFeeFragment;
                targetEditRoomMemberFeeFragment.apply {
                    observeData(data as Boolean)
                }
            }
            7 -> {
                val targetRoomPasswordFragment = owner as RoomPasswordFragment;
                targetRoomPasswordFragment.apply {
                    observeData(data as Boolean)
                }
            }
            8 -> {
                val targetRoomTypeListFragment = owner as RoomTypeListFragment;
                targetRoomTypeListFragment.apply {
                    observeData(data as Boolean)
                }
            }
            9 -> {
                val targetActiveFragment = owner as ActiveFragment;
                targetActiveFragment.apply {
                    observeData(data as List<Any?>?)
                }
            }
            10 -> {
                val targetRoomTimer = owner as RoomTimer;
                targetRoomTimer.apply {
                    observeData(data as UserInfo?)
                }
            }
            11 -> {
                val targetClearMsgWidget = owner as ClearMsgWidget;
                targetClearMsgWidget.apply {
                    observeData(data as Boolean)
                }
            }
            12 -> {
                val targetGameCenterFragment = owner as GameCenterFragment;
                targetGameCenterFragment.apply {
                    observeData(data as Class<*>?)
                }
            }
            13 -> {
                val targetGameCenterSubFragment = owner as GameCenterSubFragment
                targetGameCenterSubFragment.apply {
                    observeData(data as  Boolean)
                }
            }
            14 -> {
                val targetGameListDialogFragment = owner as GameListDialogFragment
                targetGameListDialogFragment.apply {
                    observeData(data as List<GameTab>)
                }
            }
            15 -> {
                val targetGiftAndEquipmentListFragment = owner as GiftAndEquipmentListFragment
                targetGiftAndEquipmentListFragment.apply {
                    observeData(data as List<Gift>?)
                }
            }
            16 -> {
                val targetGiftListFragment = owner as GiftListFragment;
                targetGiftListFragment.apply {
                    observeData(data as List<GiftTabList>?)
                }
            }
            17 -> {
                val targetEnterPasswordFragment = owner as EnterPasswordFragment;
                targetEnterPasswordFragment.apply {
                    observeData(data as String?)
                }
            }
            18 -> {
                val targetPhoneCodeFragment = owner as PhoneCodeFragment
                targetPhoneCodeFragment.apply {
                    observeData(data as List<Country>)
                }
            }
            19 -> {
                val targetSetPasswordFragment = owner as SetPasswordFragment
                targetSetPasswordFragment.apply {
                    observeData(data as String?)
                }
            }
            20 -> {
                val targetMallSubFragment = owner as MallSubFragment
                targetMallSubFragment.apply {
                    observeData(data as Class<*>?)
                }
            }
            21 -> {
                val targetFriendReqListFragment = owner as FriendReqListFragment
                targetFriendReqListFragment.apply {
                    observeData(data as List<Any?>?)
                }
            }
            22 -> {
                val targetAristocracyActivity = owner as AristocracyActivity
                targetAristocracyActivity.apply {
                    observeData(data as Boolean)
                }
            }
            23 -> {
                val targetWalletActivity = owner as WalletActivity
                targetWalletActivity.apply {
                    observeData(data as Boolean)
                }
            }
            24 -> {
                val targetAristocracyFragment = owner as AristocracyFragment;
                targetAristocracyFragment.apply {
                    observeData(data as List<AristocracyListItem>)
                }
            }
            25 -> {
                val targetAristocracyHeaderFragment = owner as AristocracyHeaderFragment;
                targetAristocracyHeaderFragment.apply {
                    observeData(data as UserInfo?)
                }
            }
            26 -> {
                val targetAristocracyParentFragment = owner as AristocracyParentFragment;
                targetAristocracyParentFragment.apply {
                    observeData(data as Boolean)
                }
            }
            27 -> {
                val targetDialogPopFragment = owner as DialogPopFragment;
                targetDialogPopFragment.apply {
                    observeData(data as Int)
                }
            }
            else -> {
                // Kind 28 has no branch of its own and lands here, so any other unmatched code
                // would also be cast to PayChannelDialogFragment.
                val targetPayChannelDialogFragment = owner as PayChannelDialogFragment;
                targetPayChannelDialogFragment.apply {
                    observeData(data as List<PayChannel>?)
                }
            }
        }
    }

    /**
     * A non-null roomSystemId counts as owning a room: the room card is filled from roomInfo and
     * shown, and the empty layout is hidden. A null state, null roomInfo or null id shows the
     * empty layout instead.
     */
    fun MyRoomFragment.observeData(data: MyRoomViewModel.RoomState?) {
        val roomSystemId = data?.roomInfo?.roomSystemId;
        if(roomSystemId != null){
            val roomInfo = data?.roomInfo;
            binding.noRoomLayout.setVisibility(View.GONE);
            binding.roomLayout.setVisibility(View.VISIBLE);
            binding.roomName.setText(roomInfo?.roomName);
            // Falls back to the announcement when the room has no topic.
            binding.roomTopic.setText(roomInfo?.topic ?: roomInfo?.announcement);
            binding.onlineCount.setText(roomInfo?.formatOnlineNum())
            // Hidden first, so that a room without a country code keeps the label hidden; with a
            // code, the label shows only if the lookup in CountryCodes.countryNames gives a
            // non-empty string.
            binding.roomCountry.setVisibility(View.GONE);
            roomInfo?.country?.let {
                val name = CountryCodes.countryNames[it] as String?
                binding.roomCountry.setText(name);
                binding.roomCountry.setVisibility(if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE)
            }
            // context is null once the fragment is detached, and then the cover load is skipped;
            // the same drawable serves as both placeholder and error image.
            context?.let {
                GlideImageLoader.loadImageWithPlaceholder(
                    it,
                    roomInfo?.roomCover,
                    binding.roomCover,
                    R.drawable.ic_default,
                    R.drawable.ic_default
                );
            }
        }else{
            binding.noRoomLayout.setVisibility(View.VISIBLE);
            binding.roomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only true has an effect: the new-message tip is hidden and msgCount is set to the adapter's
     * current item count. false changes nothing. msgAdapter must already be set, because of the !!
     * on it.
     */
    fun RoomMsgFragment.observeData(data : Boolean){
        if(data){
            binding.llNewMsg.setVisibility(View.GONE);
            msgCount = msgAdapter!!.getItemCount();
        }
    }

    /**
     * Switches the seat area between the PK look and the normal look: backgrounds, punishment
     * text, score bar and the PK layout. A null PkInfo is treated as not PK.
     */
    fun SeatListFragment.observeData(data : PkInfo?) {
        val isPkRoom = data?.isPkRoom() ?: false
        if (isPkRoom) {
            seatListBinding.seatAreaStart.setBackgroundResource(com.galviza.britenex.R.drawable.ic_seat_area_pk_blue_70);
            seatListBinding.seatAreaEnd.setBackgroundResource(com.galviza.britenex.R.drawable.ic_seat_area_pk_red_70);
            seatListBinding.pkPunishment.text = data!!.pkPunishment;
            seatListBinding.pkScoreBar.setScores(data.blueScore, data.redScore);
            seatListBinding.pkPunishment.visibility = View.VISIBLE;
            seatListBinding.pkScoreBar.visibility = View.VISIBLE;
            seatListBinding.pkLayout.visibility = View.VISIBLE;
        } else {
            seatListBinding.seatAreaStart.setBackgroundResource(com.galviza.britenex.R.drawable.ic_seat_area_start);
            seatListBinding.seatAreaEnd.setBackgroundResource(com.galviza.britenex.R.drawable.ic_seat_area_end);
            seatListBinding.pkPunishment.visibility = View.GONE;
            seatListBinding.pkScoreBar.visibility = View.GONE;
            seatListBinding.pkLayout.visibility = View.GONE;
        }
        val layoutParams: ViewGroup.LayoutParams = seatListBinding.seatArea.layoutParams;
        // The seat area is 192 dp tall in a PK room and 172 dp otherwise, converted to pixels by
        // AppUtils.dipToPx.
        layoutParams.height = AppUtils.dipToPx(if (isPkRoom) 192 else 172)
        seatListBinding.seatArea.layoutParams = layoutParams;
        // The adapter is told to rebind everything only when the PK flag really changes, so a
        // stream of score updates does not redraw every seat each time.
        seatAdapter?.let {
            val showSpecialIcons = data?.isPkRoom() == true;
            if (showSpecialIcons != it.showSpecialIcons) {
                it.showSpecialIcons = showSpecialIcons
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * The emitted value is ignored; any change just re-runs updateMusicList with whatever
     * musicListLiveData holds now.
     */
    fun RoomMusicViewModel.observeData(data: Int?) {
        updateMusicList(musicListLiveData.value);
    }

    /**
     * The value is a busy flag for the save button; the member-fee, password and room-type screens
     * below handle it the same way.
     */
    fun EditRoomInfoFragment.observeData(data : Boolean){
        binding.saveButton.setLoading(data);
    }

    /**
     * The option list always goes to the adapter; the screen has no load state of its own.
     */
    fun EditRoomListFragment.observeData(data : List<SelectableSetting>?) {
        adapter?.submitList(data);
    }

    fun EditRoomMemberFeeFragment.observeData(data : Boolean){
        binding.saveButton.setLoading(data);
    }

    fun RoomPasswordFragment.observeData(data : Boolean){
        binding.btnNext.setLoading(data);
    }

    fun RoomTypeListFragment.observeData(data : Boolean){
        getBinding().btnNext.setLoading(data);
    }

    /**
     * A non-null, non-empty list shows the banner and its indicator, and their setup takes the
     * list size as its page count. A null or empty list hides both.
     */
    fun ActiveFragment.observeData(data : List<Any?>?){
        if (data != null && !data.isEmpty()) {
            binding.bannerView1.setVisibility(View.VISIBLE);
            binding.indicatorView1.setVisibility(View.VISIBLE);
            // Posted so the banner is set up from the view's message queue, not during the
            // observer callback.
            binding.bannerView1.post(BannerSetupRunnable(binding.bannerView1, data));
            val pageSize: Int = data.size;
            binding.indicatorView1.setPageSize(pageSize)
        } else {
            binding.bannerView1.setVisibility(View.GONE);
            binding.indicatorView1.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null user leaves roomId and startTime as they are.
     */
    fun RoomTimer.observeData(data : UserInfo?){
        // Reset the tracked room once the user is gone
        if (data == null) {
            roomId = null;
            startTime = 0L;
        }
    }

    /**
     * Animates translationX over 300 ms by the root view's width, taken as negative in
     * right-to-left layouts. true while visible slides out, for example from 0 to 360 for a 360 px
     * wide view in a left-to-right layout. false while not visible slides in from that offset back
     * to 0. Other pairs of value and visibility do nothing, so a repeated value never starts a
     * second animation.
     */
    fun ClearMsgWidget.observeData(data : Boolean){
        if (data && binding.root.getVisibility() == View.VISIBLE) {
            ObjectAnimator.ofFloat(
                binding.root,
                "TranslationX",
                0f,
                (if (ScreenUtils.isRtl()) -binding.root.getWidth() else binding.root.getWidth()).toFloat()
            ).setDuration(
                300
            ).run {
                val mPropertyListener: SlideOutListener = SlideOutListener(this@observeData);
                addListener(mPropertyListener)
                addListener(mPropertyListener)
                start()
            }
        } else if (!data && binding.root.getVisibility() != View.VISIBLE) {
            ObjectAnimator.ofFloat(
                binding.root,
                "TranslationX",
                (if (ScreenUtils.isRtl()) -binding.root.getWidth() else binding.root.getWidth()).toFloat(),
                0f
            ).setDuration(
                300
            ).run {
                val mPropertyListener: SlideInListener = SlideInListener(this@observeData);
                addListener(mPropertyListener)
                addListener(mPropertyListener)
                start()
            }
        }
    }

    /**
     * Hands the fragment and the value to TaskRunnable, posted on the root view so it runs later
     * on the UI thread.
     */
    fun GameCenterFragment.observeData(data : Class<*>?) {
        binding.root.post(
            TaskRunnable(this, data)
        )
    }

    /**
     * The value drives the pull-to-refresh spinner directly.
     */
    fun GameCenterSubFragment.observeData(data : Boolean){
        getBinding().refreshLayout.setRefreshing(data);
    }

    /**
     * Only the first tab's gameList is used. With no tabs, or a null list, nothing happens. An
     * empty list posts GameListRunnable with 0 on the root view. Otherwise the list goes to the
     * adapter together with a ViewActionRunnable for the fragment.
     */
    fun GameListDialogFragment.observeData(data : List<GameTab>){
        val gameList = data.getOrNull(0)?.gameList;
        if (gameList != null) {
            if (gameList.isEmpty()) {
                binding!!.root
                    .post(GameListRunnable(this, 0))
            } else {
                (adapter.value as GameListAdapter).submitList(
                    gameList, ViewActionRunnable(
                        this
                    )
                )
            }
        }
    }

    /**
     * Rebuilds pageGroups from scratch on every update. An empty list clears selectedGift and,
     * only while the fragment is resumed, the view model's currentGift, then posts
     * DispatchRunnable. A non-empty list posts ViewActionRunnable. The value must not be null,
     * because of the !!.
     */
    fun GiftAndEquipmentListFragment.observeData(data : List<Gift>?) {
        pageGroups.clear()
        val gifts = data!!
        if (gifts.isEmpty()) {
            if (isResumed) {
                selectedGift = null;
                getGiftViewModel().selectedGift.value = null;
            }
            binding!!.root.post(
                DispatchRunnable(this)
            )
        } else {
            binding!!.root.post(
                ViewActionRunnable(
                    this
                )
            )
        }
        // Cleared on every update, whether the list is empty or not, so no selection carries over
        // into the rebuilt pages.
        selectedGift = null;
        // Eight gifts per page
        gifts.forEachIndexed { index, gift ->
            val pageIndex: Int = index / 8;
            // Indexes rise by one, so getOrNull comes back null exactly when a new page begins and
            // pages are appended in order. For example, 17 gifts give page 0 with indexes 0 to 7,
            // page 1 with 8 to 15, and page 2 with only index 16.
            var pages = pageGroups.getOrNull(pageIndex)
            if (pages == null) {
                pages = ArrayList();
                pageGroups.add(pages)
            }
            pages.add(gift)
        }
        binding!!.viewPager.adapter?.notifyDataSetChanged()
        // The pager returns to the first page after each rebuild.
        binding!!.viewPager.currentItem = 0
        // Unregistering first keeps pageChangeCallback registered only once, however many updates
        // arrive.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Fills the pages once only: if the pager's adapter already reports pages, the update is
     * ignored. Gifts come from the tab at tabIndex, eight per page as in the equipment list, and a
     * missing tab yields no pages. A new PageDraggedCallback is registered on every pass that gets
     * past the early return.
     */
    fun GiftListFragment.observeData(data : List<GiftTabList>?){
        val adapter: RecyclerView.Adapter<*>? = binding!!.viewPager.adapter
        val pageSize = if (adapter == null) 0 else adapter.itemCount
        if (pageSize > 0) {
            return
        }
        val gifts = data!!.getOrNull(tabIndex)?.list
        var ctnCurrencyGift = false;
        // autoRefreshEnabled ends up true when at least one gift in the tab has currency 5.
        gifts?.forEachIndexed { index, gift : Gift ->
            if (gift.currency == 5) {
                ctnCurrencyGift = true;
            }
            val pageIndex: Int = index / 8
            var pages = giftGroups.getOrNull(
                pageIndex
            )
            if (pages == null) {
                pages = ArrayList()
                giftGroups.add(pages)
            }
            pages.add(gift)
        }
        autoRefreshEnabled =
            ctnCurrencyGift
        binding!!.viewPager.adapter?.notifyDataSetChanged()
        binding!!.viewPager.registerOnPageChangeCallback(PageDraggedCallback(this))
    }

    /**
     * The value is an error message for setTextOrHide, which receives the error view and that
     * message; SetPasswordFragment below does the same.
     */
    fun EnterPasswordFragment.observeData(data: String?) {
        AppUtils.setTextOrHide(
            getBinding().error, data
        )
    }

    /**
     * Builds the country picker list. Entries missing a name, flag or phone code are dropped and
     * the rest are sorted with CountryNameComparator. The six fixed hot entries come first, then
     * every valid country. For example, 200 entries with 3 incomplete give 6 + 197 = 203 rows.
     */
    fun PhoneCodeFragment.observeData(data: List<Country>){
        /**检测Country是否合法*/
        val validCountryList: MutableList<Country> = ArrayList<Country>()
        for (country in data) {
            if (country.countryName.isNullOrEmpty()
                || country.flag.isNullOrEmpty()
                || country.phoneCode.isNullOrEmpty()
            ) {
                continue
            }
            validCountryList.add(country);
        }
        val sortedCountryList =
            validCountryList.sortedWith(CountryNameComparator<Country>())
        val hotCountryCodes = arrayOf("SA", "OM", "QA", "KW", "AE", "PK");
        val hotCountryList: MutableList<Country> = ArrayList();
        // Hot entries are built from the CountryCodes maps rather than from the received list, and
        // tagged with the hot section title and type "hot". They do not pass the completeness
        // check, so a missing map key leaves that field null.
        for (code in hotCountryCodes) {
            val phoneCode = CountryCodes.phoneCodes[code] as String?;
            val flag = CountryCodes.flags[code] as String?;
            val country = CountryCodes.countryNames[code] as String?;
            hotCountryList.add(
                Country(
                    countryCode = code,
                    phoneCode = phoneCode,
                    countryName = country,
                    flag = flag,
                    group = getString(com.galviza.britenex.R.string.hot), groupEn = "hot"
                )
            )
        }
        val countryList: MutableList<Country> = ArrayList<Country>();
        countryList.addAll(hotCountryList);
        // copy keeps each country's data but sets the section title and type to "all", leaving the
        // received objects unchanged.
        val allTitleList = sortedCountryList.map { country: Country ->
                country.copy(group = getString(com.galviza.britenex.R.string.all), groupEn = "all")
            }
        countryList.addAll(allTitleList);
        getCountryAdapter().submitList(countryList);
    }

    fun SetPasswordFragment.observeData(data: String?){
        AppUtils.setTextOrHide(
            getBinding().error, data
        )
    }

    fun MallSubFragment.observeData(data : Class<*>?){
        // Hands the fragment and the value to GiftTaskRunnable, posted on the container view.
        binding.container.post(GiftTaskRunnable(this, data));
    }

    /**
     * null shows ErrorCallback, empty shows EmptyCallback, and anything else shows
     * SuccessCallback. For a non-null list the adapter's items are replaced wholesale, cleared and
     * refilled, followed by a full notifyDataSetChanged.
     */
    fun FriendReqListFragment.observeData(data : List<Any?>?){
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.setNoMoreData(true);
        data?.apply {
            if(isEmpty()){
                showCallBack(EmptyCallback::class.java)
            }else{
                showCallBack(SuccessCallback::class.java)
            }
            val reqAdapter = binding.requestList.adapter as FriendReqAdapter
            reqAdapter.items.clear()
            if (isNotEmpty()) {
                reqAdapter.items.addAll(this as List<BlockedUserInfo>)
            }
            reqAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            showCallBack(ErrorCallback::class.java);
        }
    }

    fun AristocracyActivity.observeData(data : Boolean){
        // The value shows the blocking progress while true and hides it while false;
        // WalletActivity does the same.
        binding.blockProgress.setVisibility(if (data) View.VISIBLE else View.GONE)
    }

    fun WalletActivity.observeData(data : Boolean){
        binding.blockProgress.setVisibility(if (data) View.VISIBLE else View.GONE)
    }

    /**
     * Picks the item at argType, and an index out of range leaves the screen as it is. When
     * currency is "1" the price uses the dollar format and the subscribe label; any other value
     * uses the coins format and the activate label. enable sets whether the button can be pressed.
     */
    fun AristocracyFragment.observeData(data : List<AristocracyListItem>){
        val item = data.getOrNull(argType)
        item?.apply {
            // Inside apply, this is the list item, so the label this@observeData reaches the
            // fragment and stores the item on it.
            this@observeData.item = this;
            adapter.submitList(details);
            binding?.apply {
                if (currency == "1") {
                    priceText.setText(getString(com.galviza.britenex.R.string.dollar_price, ImageLoader.formatPrice(price)));
                    actionButton.setText(com.galviza.britenex.R.string.subscribe)
                } else {
                    priceText.setText(getString(com.galviza.britenex.R.string.coins_price, ImageLoader.formatPrice(price)));
                    actionButton.setText(com.galviza.britenex.R.string.activate)
                }
                actionButton.setEnabled(enable);
            }
        }
    }

    fun AristocracyHeaderFragment.observeData(data : UserInfo?) {
        // The same avatar is loaded into both the own and the not-own avatar views; a logout
        // (null) leaves them as they are.
        if (data == null) return
        ImageLoader.loadImage(binding.avatarOwn, data.headAvatar);
        ImageLoader.loadImage(binding.avatarNotOwn, data.headAvatar);
    }

    fun AristocracyParentFragment.observeData(data : Boolean) {
        // The value shows the progress while true and hides it while false.
        getBinding().progressBar.setVisibility(if (data) View.VISIBLE else View.GONE)
    }

    /**
     * Each value opens a new GpPayFailDialogFragment with the value as "code" and type 0, shown
     * under the tag gp_fail_dialog in the child fragment manager.
     */
    fun DialogPopFragment.observeData(data: Int) {
        val dialogFragment = GpPayFailDialogFragment();
        val bundle = Bundle();
        bundle.putInt("code", data);
        bundle.putInt("type", 0);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(childFragmentManager, "gp_fail_dialog");
    }

    /**
     * A null or empty list posts PayChannelStateRunnable with 0 on the channel list. When type is
     * 0 every channel is shown. Any other type keeps only channels whose isSupportSubscribe is
     * true and passes PayChannelStateRunnable with 1 along with that filtered list.
     */
    fun PayChannelDialogFragment.observeData(data: List<PayChannel>?) {
        if (data == null || data.isEmpty()) {
            binding!!.channelList.post(PayChannelStateRunnable(this, 0));
        } else {
            if (type == 0) {
                channelAdapter.submitList(data, PayChannelDialogRunnable(this, 0));
            } else {
                val validChannelList: MutableList<PayChannel> = ArrayList();
                for (payChannel in data) {
                    if (payChannel.isSupportSubscribe()) validChannelList.add(
                        payChannel
                    )
                }
                channelAdapter.submitList(
                    validChannelList,
                    PayChannelStateRunnable(this, 1)
                );
            }
        }
    }

}
