/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each constructor
 * stores a fixed kind number and two captured objects. onClick switches on that number, casts the
 * objects back to the types that constructor accepted, and runs the matching action. The three
 * fields are set once and never change, so a handler repeats the same action with the same objects
 * on every click. The actions include opening tribe, profile, video and room screens, toggling
 * seat teams, removing photos, showing dialogs and popups, and sending analytics events.
 */
package app.click2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.callbacks.AccountInfoData
import app.device.MonkeyCheck
import app.gameconfig.WebUrls
import app.gift.dialog.UserPickLambda
import app.more.state.UserCenterViewHolder2
import app.britenex.home.RoomEntryListener
import app.newbie.NewbieTaskViewHelper
import app.newbie.UserServiceRouteAction
import com.galviza.audiolive.common.data.UserInfo
import app.user.UserInfoService
import app.util5.AppLanguage
import app.util5.ClickUtils
import app.util5.RxBus
import app.util8.CommonUtils
import app.widget.MeasuredPopupWindow
import com.fentedex.common.data.AccountInfo
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.data.ListVideo
import com.fentedex.news.data.VideoSourceApp
import com.fentedex.news.follow.homepage.VideoAuthorActivity
import com.fentedex.news.tribe.TribeHomePageActivity
import com.fentedex.news.tribe.adapter.MyTribesHorizontalAdapter
import com.fentedex.news.tribe.adapter.TribeListAdapter
import com.fentedex.news.tribe.adapter.TribeRelatedAdapter
import com.fentedex.news.tribe.adapter.TribesForYouAdapter
import com.fentedex.news.tribe.data.TribeInfo
import com.fentedex.news.user.UserProfileFragment
import com.fentedex.news.video.adapter.NewVideoHolder
import com.fentedex.news.video.ui.VideoDetailActivity
import com.netease.tech.uibus.UIBusService
import com.news.publication.adapter.HashtagDefaultAdapter
import com.news.publication.adapter.PostPhotosAdapter
import com.news.publication.ui.SelectHashtagActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment
import com.galviza.audiolive.act.DebugActivity
import com.galviza.audiolive.common.data.custommsg.HudongInfo
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment
import com.galviza.audiolive.common.dialog.PicPreviewDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.fragment.BriteNexTTMainFragment
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.lantaren.data.MiniCardUserBean
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.ui.newbie.NewbieModel
import com.galviza.func.lantaren.ui.pk.adapter.PkMemberListAdapter
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.RoomSelectListAdapter
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatPicViewHolder
import com.galviza.game.adapter.GameCenterListAdapter
import com.galviza.gift.databinding.DialogGiftBinding
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.SelectPeoplePopupWindow
import com.galviza.login.databinding.FragmentEnterNumBinding
import com.galviza.login.databinding.FragmentVerifyCodeBinding
import com.galviza.login.fragment.EnterNumFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.britenex.R
import com.galviza.wallet.adapter.AristocracyAdapter
import com.galviza.wallet.api.AristocracyDetail
import event.CountEvent
import game.Game
import login3.TouristLogin

/**
 * Each instance is built through exactly one constructor, which fixes kind and the pair of
 * objects. Nothing changes them afterwards, so different data needs a new handler.
 */
class ClickHandler : View.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val holder: Any?
    @JvmField
    val item: Any?

    constructor(b: MyTribesHorizontalAdapter.MyViewHolder, c: TribeInfo) {
        // Kinds 0 to 3 keep references to the row and the tribe, so changes made to the tribe
        // object before the click are seen when it runs.
        kind = 0; holder = b; item = c
    }

    constructor(b: TribeListAdapter.ViewHolder, c: View) {
        kind = 1; holder = b; item = c
    }

    constructor(b: TribeRelatedAdapter.ViewHolder, c: TribeInfo?) {
        kind = 2; holder = b; item = c
    }

    constructor(b: TribesForYouAdapter.MyViewHolder, c: TribeInfo) {
        kind = 3; holder = b; item = c
    }

    constructor(b: UserProfileFragment, c: AccountInfo) {
        kind = 4; holder = b; item = c
    }

    constructor(b: ListVideo, c: NewVideoHolder) {
        kind = 5; holder = b; item = c
    }

    constructor(b: VideoSourceApp, c: VideoDetailActivity) {
        kind = 6; holder = b; item = c
    }

    /**
     * The service may be null here; onClick for kind 7 then does nothing.
     */
    constructor(b: UIBusService?, c: UserCenterViewHolder2) {
        kind = 7; holder = b; item = c
    }

    constructor(b: PostPhotosAdapter, c: PostPhotosAdapter.PhotoViewHolder) {
        kind = 8; holder = b; item = c
    }

    constructor(b: HashtagDefaultAdapter, c: SelectHashtagActivity) {
        kind = 9; holder = b; item = c
    }

    constructor(b: TUIC2CChatFragment, c: MeasuredPopupWindow) {
        kind = 10; holder = b; item = c
    }

    constructor(b: DebugActivity, c: String) {
        kind = 11; holder = b; item = c
    }

    constructor(b: BriteNexTTMainFragment, c: Long?) {
        kind = 12; holder = b; item = c
    }

    constructor(b: BackpackListFragment, c: Equipment) {
        kind = 13; holder = b; item = c
    }

    /**
     * Kinds 14 and 15 both capture a task item: the first requests the task through the helper,
     * the second may open the hall and hide the float ball.
     */
    constructor(b: NewbieModel.TaskItem, c: NewbieTaskViewHelper) {
        kind = 14; holder = b; item = c
    }

    constructor(b: NewbieModel.TaskItem, c: FloatBallLayoutNewbieBinding) {
        kind = 15; holder = b; item = c
    }

    constructor(b: PkMemberListAdapter.ViewHolder, c: PkMemberListAdapter.SeatClickListener?) {
        kind = 16; holder = b; item = c
    }

    constructor(b: MiniUserCardDialogFragment, c: MiniCardUserBean) {
        kind = 17; holder = b; item = c
    }

    /**
     * Kinds 18 and 20 both dismiss the popup first and then open a report page.
     */
    constructor(b: MeasuredPopupWindow, c: MiniUserCardDialogFragment) {
        kind = 18; holder = b; item = c
    }

    constructor(b: RoomInfo, c: RoomInfoDialogFragment) {
        kind = 19; holder = b; item = c
    }

    constructor(b: MeasuredPopupWindow, c: RoomInfoDialogFragment) {
        kind = 20; holder = b; item = c
    }

    constructor(b: ValriLorAuModel, c: ValriLorAuthorityFragment) {
        kind = 21; holder = b; item = c
    }

    constructor(b: RoomSelectListAdapter.SettingViewHolder, c: RoomSelectListAdapter.OnSettingSelectListener) {
        kind = 22; holder = b; item = c
    }

    constructor(b: LantaRenSeatAdapter.ViewHolder, c: LantaRenSeatEntity) {
        kind = 23; holder = b; item = c
    }

    constructor(b: HudongInfo, c: MsgChatPicViewHolder) {
        kind = 24; holder = b; item = c
    }

    constructor(b: GameCenterListAdapter.ViewHolder, c: Function1<Game?, Unit>) {
        kind = 25; holder = b; item = c
    }

    constructor(b: GiftListDialogFragment, c: DialogGiftBinding) {
        kind = 26; holder = b; item = c
    }

    constructor(b: FragmentEnterNumBinding, c: EnterNumFragment) {
        kind = 27; holder = b; item = c
    }

    constructor(b: FragmentVerifyCodeBinding, c: VerifyCodeFragment) {
        kind = 28; holder = b; item = c
    }

    /**
     * Kind 29 has no branch of its own and is handled by else in onClick.
     */
    constructor(b: AristocracyAdapter.ViewHolder, c: Function1<AristocracyDetail?, Unit>) {
        kind = 29; holder = b; item = c
    }

    /**
     * Dispatches on kind alone. The clicked view is passed on only in kind 10, checked for fast
     * double clicks in kinds 14 and 15, and used as the popup anchor in kind 26.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
            val b = holder as MyTribesHorizontalAdapter.MyViewHolder
        val c = item as TribeInfo
        // Opens the tribe first, then copies posts into lastPost so the tribe counts as seen, and
        // hides the new-post dot right away instead of waiting for a rebind.
        TribeHomePageActivity.launchWithTribeId(b.itemView.context, c.id)
        c.lastPost = c.posts
        b.newPostView.visibility = View.GONE
        AnalyticsReporter.report(
            Report.Builder().itemId(c.id).sourceType("11")
                .action("open_tribe_page").refer("feed_my_tribes").build()
        )
    }
            1 -> {
            val b = holder as TribeListAdapter.ViewHolder
        val c = item as View
        val tribe = b.tribeInfo
        if (tribe != null) {
            // The seen state is cleared only while the dot is showing, but the page opens either
            // way. A row whose tribe is null ignores the click.
            if (b.binding.newPostIndicator.visibility == View.VISIBLE) {
                tribe.lastPost = tribe.posts
                b.binding.newPostIndicator.visibility = View.GONE
            }
            // Uses the context of the view captured at construction rather than the row's item
            // view.
            TribeHomePageActivity.Navigator.start(c.context, tribe.id, false)
            AnalyticsReporter.report(
                Report.Builder().itemId(tribe.id).channelId(b.channelId)
                    .sourceType("11").action("open_tribe_page")
                    .refer("tribes_list").build()
            )
        }
    }
            2 -> {
            val b = holder as TribeRelatedAdapter.ViewHolder
        val c = item as TribeInfo?
        if (c != null) {
            TribeHomePageActivity.launchWithTribeId(b.itemView.context, c.id)
        }
    }
            3 -> {
            val b = holder as TribesForYouAdapter.MyViewHolder
        val c = item as TribeInfo
        b.openTribePage(c)
    }
            4 -> {
            val b = holder as UserProfileFragment
        val c = item as AccountInfo
        // Needs both a service and a non-empty insight link, otherwise the click is ignored. The
        // link is read and parsed at click time.
        if (b.uiBusService != null && !TextUtils.isEmpty(c.insightLink)) {
            b.uiBusService?.openUri(
                Uri.parse(c.insightLink),
                null
            )
        }
    }
            5 -> {
            val b = holder as ListVideo
        val c = item as NewVideoHolder
        // Without a publisher there is no author page to open.
        val publisher = b.publisher
        if (publisher != null) {
            VideoAuthorActivity.start(c.activity, publisher.authorId)
        }
    }
            6 -> {
            val b = holder as VideoSourceApp
        val c = item as VideoDetailActivity
        // Opens the download URL with any app that handles ACTION_VIEW. If none exists, the
        // ActivityNotFoundException is swallowed and nothing happens.
        val uri = Uri.parse(b.getDownloadUrl())
        val intent = Intent(Intent.ACTION_VIEW,uri)
        try {
            c.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
            7 -> {
            val b = holder as UIBusService?
        val c = item as UserCenterViewHolder2
        var insightLink1: AccountInfoData?
        if (b != null) {
            // Reads the holder's pending state at click time. A null state, account info or link
            // ends the chain before openUri is called.
            insightLink1 = c.pendingUserState
            insightLink1?.accountInfo?.insightLink?.let {
                b.openUri(
                    Uri.parse(
                        it
                    ), null)
            }
        }
    }
            8 -> {
            val b = holder as PostPhotosAdapter
        val c = item as PostPhotosAdapter.PhotoViewHolder
        // adapterPosition is -1 when the holder is no longer tied to a position, and such clicks
        // are skipped. For position 2 of five photos, the list shrinks to four and only that row
        // is removed.
        val adapterPosition = c.adapterPosition
        if (adapterPosition != -1) {
            b.photos.removeAt(adapterPosition)
            b.notifyItemRemoved(adapterPosition)
        }
    }
            9 -> {
            val b = holder as HashtagDefaultAdapter
        val c = item as SelectHashtagActivity
        AnalyticsReporter.report(
            Report.Builder().action("more_choices_click").build()
        )
        // Sets expanded before the full refresh so every row is rebound in the expanded state,
        // then hides the see-more view.
        b.expanded = true
        b.notifyDataSetChanged()
        (c.findCachedView(R.id.see_more) as TextView).visibility = View.GONE
    }
    // Hands the fragment, the popup and the clicked view to Y1.
    10 -> TUIC2CChatFragment.Y1(holder as TUIC2CChatFragment, item as MeasuredPopupWindow, view)
    11 -> {
    val b = holder as DebugActivity
    val c = item as String
    b.copyToClipboard(c)
}

    12 -> {
    val b = holder as BriteNexTTMainFragment
    val c = item as Long?
    // Clicks from a monkey test run are ignored. Without a token, the login page opens with a
    // RoomEntryListener for the fragment. With a token, the room opens only when the room state
    // reports success; otherwise nothing happens.
    if (!MonkeyCheck.isUserAMonkey()) {
        ReportBuilder().eventName("home_my_room_click").send()
        val token = UserInfoService.getToken()
        if (token.isNullOrEmpty()) {
            TouristLogin.openLoginPage(RoomEntryListener(b))
        } else {
            val state = b.roomViewModel.roomState.value
            if (state != null && state.success == true) {
                //已登录已有房间直接进房
                LantaRenActivity.Companion.start(
                    b.context,
                    b.roomViewModel.roomState.value?.roomInfo
                )
            }
        }
    }
}

    13 -> {
    val b = holder as BackpackListFragment
    val c = item as Equipment
    // The second argument is always 1 for clicks from this list.
    b.viewModel.equipmentAction(c, 1)
}

    14 -> {
    val b = holder as NewbieModel.TaskItem
    val c = item as NewbieTaskViewHelper
    // The fast double click check is per view, so a quick second tap on the same view neither
    // reports nor requests again.
    if (!ClickUtils.isFastDoubleClick(view)) {
        val valueOf = b.taskId.toString()
        // The task id becomes the event's item id; every other field is sent as an empty string.
        ReportBuilder().eventName("newbie_reward").itemId(valueOf).refer("").actionParam("").label("").extra("")
            .extra1("").extra2("").extra3("").send()
        c.requestData(b.taskId, 0, UserServiceRouteAction.INSTANCE as () -> Unit)
    }
}

    15 -> {
    val b = holder as NewbieModel.TaskItem
    val c = item as FloatBallLayoutNewbieBinding
    if (!ClickUtils.isFastDoubleClick(view)) {
        val valueOf2 = b.taskId.toString()
        ReportBuilder().eventName("newbie_go").itemId(valueOf2).refer("").actionParam("").label("")
            .extra("").extra1("").extra2("").extra3("").send()
        // Only NOVICE_HALL tasks navigate, using the task payload as the URI, and only then is the
        // float ball's outer group hidden. Other task types only report.
        if (b.taskType == "NOVICE_HALL") {
            AppLanguage.instance.uiBusService?.openUri(b.payload, null)
            c.outerGroup.visibility = View.GONE
        }
    }
}
    16 -> {
    val b = holder as PkMemberListAdapter.ViewHolder
    val c = item as PkMemberListAdapter.SeatClickListener?
    val seatModel = b.seat
    // A seat may change only when it has no team or already belongs to this row's team. A seat in
    // the other team is left alone.
    if (seatModel?.teamType == null || seatModel?.teamType == b.team) {
        // a seat without a team may only join while fewer than 4 members are picked
        if (b.seat?.teamType != null || PkMemberListAdapter.countTeamMembers(b.adapter) < 4) {
                // count is taken before the toggle and count2 after it, so the code can tell when
                // the member total crosses 4.
                val count = PkMemberListAdapter.countTeamMembers(b.adapter)
                val seat = b.seat
                if (seat != null) {
                    // Toggle: a seat outside this team joins it, and a seat already in it leaves.
                    // Example: with teamType null, the seat takes b.team.
                    seat.teamType = if (seat.teamType != b.team) b.team else null
                }
            val count2: Int = PkMemberListAdapter.countTeamMembers(b.adapter)
            b.bind(b.seat)
            // The whole list is refreshed only when the total crosses 4 in either direction. Going
            // from 3 to 4 or from 4 to 3 refreshes every row, while going from 1 to 2 rebinds only
            // this row.
            if (count < 4 && count2 >= 4 || count >= 4 && count2 < 4) {
                b.adapter.notifyDataSetChanged()
            }
            // The listener is called after the change and receives the possibly updated seat.
            if (c != null) {
                c.onSeatClick(b.seat)
            }
        }
    }
}
    17 -> {
    val b = holder as MiniUserCardDialogFragment
    val c = item as MiniCardUserBean
    b.showKickDialog(c)
}
    18 -> {
    val b = holder as MeasuredPopupWindow
    val c = item as MiniUserCardDialogFragment
    b.dismiss()
    val uiBusService = AppLanguage.instance.uiBusService
    if (uiBusService != null) {
        // A missing extra info or user id puts an empty id into the report URL. The report event
        // is sent whether or not a service exists.
        val userId = c.extraInfo?.userId ?: ""
        uiBusService.openUri(WebUrls.userReportUrl(userId), null)
    }
    c.reportEvent("room_profile_report_click", "")
}
    19 -> {
    val b = holder as RoomInfo
    val c = item as RoomInfoDialogFragment
    // Fast repeat taps are dropped so the cover viewer does not open twice.
    if (!ClickUtils.isFastClick()) {
        val roomCover = b.roomCover
        val photoDisPlayDialogFragment = PhotoDisPlayDialogFragment()
        val bundle = Bundle()
        // The cover URL is passed to the viewer under the photo_url key. The dialog uses the
        // full-screen theme and can be cancelled.
        bundle.putString("photo_url", roomCover)
        photoDisPlayDialogFragment.arguments = bundle
        photoDisPlayDialogFragment.setStyle(0, R.style.FullScreenDialogTheme)
        photoDisPlayDialogFragment.isCancelable = true
        photoDisPlayDialogFragment.show(c.getParentFragmentManager(), "photoDisplay")
    }
}
    20 -> {
    val b = holder as MeasuredPopupWindow
    val c = item as RoomInfoDialogFragment
    b.dismiss()
    val uiBusService = AppLanguage.instance.uiBusService
    if (uiBusService != null) {
        val roomInfo = c.roomInfoViewModel.roomInfo
        // The report URL uses the room's system id, while the event below uses the fragment's
        // roomId and roomName.
        val uri = WebUrls.roomReportUrl(
            roomInfo?.roomSystemId.toString()
        )
        uiBusService.openUri(uri, null)
    }
    val roomId = c.roomId
    val roomName = c.roomName
    ReportBuilder().eventName("room_report_click").itemId(roomId).refer(roomName).actionParam("").label("").extra("")
        .extra1("").extra2("").extra3("").send()
}
    21 -> {
    val b = holder as ValriLorAuModel
    val c = item as ValriLorAuthorityFragment

    // Flips between 0 and 1, and any value other than 0 becomes 0. The same model object is then
    // pushed into authList so observers see the change.
    if (b.managerStatus == 0) {
        b.managerStatus = 1
    } else {
        b.managerStatus = 0
    }
    c.getAuViewModel().authList.setValue(b)
}
    22 -> {
    val b = holder as RoomSelectListAdapter.SettingViewHolder
    val c = item as RoomSelectListAdapter.OnSettingSelectListener
    // Fast repeat taps are dropped before the listener is told which setting this row holds.
    if (!ClickUtils.isFastClick()) {
        c.onSettingSelected(b.item)
    }
}
    23 -> {
    val b = holder as LantaRenSeatAdapter.ViewHolder
    val c = item as LantaRenSeatEntity
    val viewModel = b.adapter.viewModel
    // The seat event is posted only once room info is loaded, because the room type is needed to
    // turn the row position into a seat index. The preview is hidden in every case.
    if (viewModel != null && viewModel.roomInfo.value != null) {
        val rxBus = RxBus.SingletonHolder.INSTANCE
        rxBus.bus.onNext(
            CountEvent(
                BaseSeatListFragment.adjustSeatIndex(
                    b.adapter.viewModel!!.roomInfo.value!!.type,
                    b.layoutPosition
                )
            )
        )
    }
    // Clearing showMicPreView on the entity records that the preview is off, in addition to hiding
    // the view.
    c.showMicPreView = false
    b.previewGroup?.visibility = View.GONE
}
    24 -> {
    val b = holder as HudongInfo
    val c = item as MsgChatPicViewHolder
    val picUrl = b.picUrl
    // Nothing is shown without a picture URL. The context is cast to FragmentActivity to reach its
    // fragment manager, and any exception, including a failed cast, is caught so the preview is
    // skipped.
    if (picUrl != null) {
        try {
            val picPreviewDialogFragment = PicPreviewDialogFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_PIC_URL", picUrl)
            picPreviewDialogFragment.arguments = bundle
            val context = c.context
            picPreviewDialogFragment.show((context as FragmentActivity).supportFragmentManager, "")
        } catch (e: Exception) {
        }
    }
}

    25 -> {
    val b = holder as GameCenterListAdapter.ViewHolder
    val c = item as Function1<Game?, Unit>
    // The game is read from the row at click time, so a rebound row passes its current game. A row
    // without a game does nothing.
    val game = b.item as Game?
    if (game != null) {
        c.invoke(game)
    }
}

    26 -> {
    val b = holder as GiftListDialogFragment
    val c = item as DialogGiftBinding
    // The report is sent on every click, even when the popup is not shown.
    b.viewModel.sendReport("gift_number_click")
    val value = b.viewModel.selectedGift.value
    // When the selected gift's currency is 5, the recipient popup is not shown. With no gift
    // selected, it is shown.
    val valueOf = java.lang.Boolean.valueOf(value != null && value.currency == 5)
    val booleanValue = valueOf!!
    if (!booleanValue) {
        val context = b.context
        context?.let {
            // The five preset recipient options are listed in this order.
            val oneUser = CommonUtils.newArrayListOf(
                GiftListDialogFragment.OTHER_USER,
                GiftListDialogFragment.ONE_USER,
                GiftListDialogFragment.SEVEN_USER,
                GiftListDialogFragment.SEVENTEEN_USER,
                GiftListDialogFragment.SEVENTY_SEVEN_USER
            )
            val selectPeoplePopupWindow = SelectPeoplePopupWindow(context, true)
            // The popup is anchored to the clicked view, and the pick lambda receives the context,
            // the popup and the binding.
            selectPeoplePopupWindow.showAtAnchor(view)
            val userPickLambda = UserPickLambda(context, selectPeoplePopupWindow, c)
            selectPeoplePopupWindow.showUsers(oneUser, userPickLambda as (UserInfo) -> Unit)
        }
    }
}

    27 -> {
    val b = holder as FragmentEnterNumBinding
    val c = item as EnterNumFragment
    val nextButton = b.nextButton
    if (nextButton.isEnabled) {
        // postValue delivers the page event to observers later on the main thread rather than at
        // once. Nothing happens while the next button is disabled.
        c.getViewModel().navigationEvent.postValue("country_phone_code_list")
        c.getViewModel().reportEventWithDefaults("phone_num_country_click")
    }
}

    28 -> {
    val b = holder as FragmentVerifyCodeBinding
    val c = item as VerifyCodeFragment
    val codeInput = b.codeInput
    val code = codeInput.code
    // Clears the typed code in place and redraws the input. The error is then cleared before a new
    // code is requested, so no old error stays visible.
    code.setLength(0)
    codeInput.invalidate()

    c.getViewModel().verifyCodeError.value = null
    c.getViewModel().sendVerifyCode(c.actionType)
    // When binding the phone (action 3), the skip view is shown after a resend.
    if (c.actionType == 3) {
        val skip = b.skip
        skip.visibility = View.VISIBLE
    }
    c.getViewModel().reportEventWithDefaults(
        "sms_resend_click",
        c.phoneNumber.toString()
    )
}
    else -> {
        // Reached for kind 29 and any other unmatched value. The detail comes from the row and is
        // passed to the callback only when present.
        val b = holder as AristocracyAdapter.ViewHolder
        val c = item as Function1<AristocracyDetail?, Unit>
        val detail = b.item as AristocracyDetail?
        if (detail != null) {
            c.invoke(detail)
        }
    }
}
}
}
