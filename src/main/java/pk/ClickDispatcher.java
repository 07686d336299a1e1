/*
 * Routes clicks from room, lucky-pan, settings, gift and login screens through one listener class.
 * Each constructor stores the screen object in target and fixes an integer kind, and onClick
 * switches on kind to cast target back and run that screen's handler. The cast is valid only
 * because each constructor is paired with one kind, so a new screen needs both a constructor with
 * an unused kind and a matching case. Handlers read state from the target's view models or
 * bindings, guard against fast repeat taps or missing data, often send an analytics event through
 * ReportBuilder, and then dismiss a dialog, open a screen or push an edit to a view model. An
 * instance holds only its two final fields; any other state comes from singletons such as
 * UserInfoService, FentaTiaManager and the IM managers.
 */
package pk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.roomlist.paging.LudoAndLiveClickListener;
import app.roomlist.paging.RoomEnterAction;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.data.Country;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RecommendInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomType;
import com.galviza.func.lantaren.ui.create.CreateRoomActivity;
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.CustomizeDelegate;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorHistoryDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorSettingDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleRecyclerView;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.adapter.AudienceListAdapter;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment;
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog;
import com.galviza.func.lantaren.ui.room.fragment.InviteOnMicDialog;
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment;
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment;
import com.galviza.func.lantaren.ui.roomlist.ExploreRecommendViewHolder;
import com.galviza.func.lantaren.ui.roomlist.LudoAndLiveViewHolder;
import com.galviza.func.lantaren.ui.roomlist.RoomInfoViewHolder;
import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment;
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment;
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment;
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListAdapter;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeViewHolder;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog;
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.galviza.func.lantaren.widget.ClearMsgWidget;
import com.galviza.gift.GiftPlayerActivity;
import com.galviza.gift.GiftTestActivity;
import com.galviza.gift.TestActivity;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.fragment.VipViewHolder;
import com.galviza.login.act.LoginActivity;
import com.galviza.login.adapter.CountryViewHolder;
import com.galviza.britenex.R;

import app.collections.ListUtils;
import app.util8.CommonUtils;
import app.fentatia.FentaTiaManager;
import app.im.IMManager;
import app.im.ImSessionManager;
import login3.TouristLogin;
import app.login.ui.GoogleGetTokenAction;
import app.profile.DismissClickListener;
import app.support.AppInfo;
import app.user.UserInfoService;
import app.util5.ClickUtils;
import app.util5.ToastUtils;
import app.lantaren.jobs.DialogClickListener;
import roomsetting.EmptyRoomEditCallback;
import roomsetting.RoomPasswordResultListener;
import router.Router;
import tuple.TripleKey;
import unnamed.GameAndLive;

import java.util.List;
import java.util.Objects;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs against {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so decides which concrete type target is cast to. The
     * constructor sets it once. Values 0 to 28 have their own cases; 29, and any other value,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The screen, dialog, view holder or activity that the click acts on, typed as Object so one
     * class can serve all of them. onClick casts it according to kind, so a mismatched kind and
     * target would throw ClassCastException when the view is tapped.
     */
    public final Object target;

    /**
     * Each case reads from target and returns without storing anything back on the dispatcher, so
     * one instance can handle repeated clicks. The clicked View is used only in case 23, where its
     * id is forwarded to the dialog's listener.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // dismissAllowingStateLoss lets the dialog close without throwing even if the host
                // has already saved its instance state. The same call is used by the other
                // close-only dialog cases.
                PkResultDialogFragment pkResultDialogFragment = (PkResultDialogFragment) this.target;
                int zero = PkResultDialogFragment.ZERO;
                pkResultDialogFragment.dismissAllowingStateLoss();
                return;
            case 1:
                RoomInfoDialogFragment roomInfoDialogFragment = (RoomInfoDialogFragment) this.target;
                int defaultPos = RoomInfoDialogFragment.DEFAULT_POS;
                // Fast repeat taps are dropped before anything else, so a double tap cannot start
                // two settings activities or send two reports.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The dialog is dismissed before the settings activity starts. When the view model
                // has no RoomInfo, the dialog still closes but no activity is launched.
                roomInfoDialogFragment.dismissAllowingStateLoss();
                Context requireContext = roomInfoDialogFragment.requireContext();
                RoomInfo roomInfo = roomInfoDialogFragment.getRoomInfoViewModel().roomInfo;
                if (roomInfo != null) {
                    Intent putExtra = new Intent(requireContext, RoomSettingActivity.class).putExtra("ARG_ROOM_INFO", roomInfo);
                    requireContext.startActivity(putExtra);
                }
                // The report is sent whether or not the settings screen opened. It is keyed by the
                // dialog's roomId with roomName as the refer value, and the remaining fields are
                // sent as empty strings.
                new ReportBuilder().eventName("room_setting_click").itemId(roomInfoDialogFragment.roomId).refer(roomInfoDialogFragment.roomName).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
            case 2:
                CustomizeDelegate.CustomizeViewHolder customizeViewHolder = (CustomizeDelegate.CustomizeViewHolder) this.target;
                // This branch only warns and never changes the items. With more than 3 items the
                // tap does nothing; with 3 or fewer, for example exactly 3, it shows the
                // pan_least_3 toast.
                if (customizeViewHolder.getAdapter().items.size() > 3) {
                    return;
                }
                ToastUtils.showToastRes(R.string.pan_least_3);
                return;
            case 3:
                ValriLorCustomizeFragment valriLorCustomizeFragment = (ValriLorCustomizeFragment) this.target;
                int initialTab = ValriLorCustomizeFragment.initialTab;
                // Twelve rows is the upper limit: at size 12 or more the pan_12_max toast is shown
                // and nothing is added. Example: with 11 rows, one blank row is appended to make
                // 12, and the next tap is refused.
                if (valriLorCustomizeFragment.getBinding().ssrv.getAdapter().items.size() >= 12) {
                    // The resource string is null-guarded so that showToastText always receives a
                    // non-null value, falling back to an empty string.
                    String string = FwApp.appContext.getResources().getString(R.string.pan_12_max);
                    ToastUtils.showToastText(string == null ? "" : string);
                    return;
                }
                SweetSimpleRecyclerView sweetSimpleRecyclerView = valriLorCustomizeFragment.getBinding().ssrv;
                // Adds one default ValriLorCusModel through updateData. The full
                // notifyDataSetChanged and the scroll that follow both read the adapter after this
                // call, so they must stay after it.
                SweetSimpleRecyclerView.updateData$default(sweetSimpleRecyclerView, CommonUtils.singletonListOf(new ValriLorCusModel()), false, 2);
                valriLorCustomizeFragment.getBinding().ssrv.getAdapter().notifyDataSetChanged();
                // The scroll target is the item count taken after the new row was added.
                valriLorCustomizeFragment.getBinding().ssrv.getBinding().recyclerView.smoothScrollToPosition(valriLorCustomizeFragment.getBinding().ssrv.getAdapter().items.size());
                return;
            case 4:
                ValriLorHistoryDialogFragment valriLorHistoryDialogFragment = (ValriLorHistoryDialogFragment) this.target;
                int historyInitialTab = ValriLorHistoryDialogFragment.initialTab;
                valriLorHistoryDialogFragment.dismissAllowingStateLoss();
                return;
            case 5:
                ValriLorSettingDialogFragment valriLorSettingDialogFragment = (ValriLorSettingDialogFragment) this.target;
                int settingInitialTab = ValriLorSettingDialogFragment.initialTab;
                valriLorSettingDialogFragment.dismissAllowingStateLoss();
                return;
            case 6:
                AudienceListAdapter.AudienceViewHolder audienceViewHolder = (AudienceListAdapter.AudienceViewHolder) this.target;
                // Both the bound item and the listener must be present. A holder that was never
                // bound, or has no listener, ignores the tap instead of throwing.
                TripleKey tripleKey = audienceViewHolder.item;
                if (tripleKey == null) {
                    return;
                }
                AudienceListAdapter.OnAudienceClickListener onAudienceClickListener = audienceViewHolder.listener;
                if (onAudienceClickListener == null) {
                    return;
                }
                onAudienceClickListener.onAudienceClick(tripleKey);
                return;
            case 7:
                AudienceListFragment audienceListFragment = (AudienceListFragment) this.target;
                int defaultCode = AudienceListFragment.defaultCode;
                // Same fast-click guard as the room info dialog. After it passes, the click is
                // reported and RoomInfoDialogFragment opens with firstPos 0.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                RoomInfo currentRoom = audienceListFragment.getLantaRenViewModel().roomInfo.getValue();
                // roomSystemId is a Long here, so String.valueOf takes the Object overload. A
                // missing room gives the text "null", and the event is still sent with that
                // itemId. Example: id 1234 becomes "1234".
                String roomIdText = String.valueOf(currentRoom == null ? null : currentRoom.roomSystemId);
                String referPage = audienceListFragment.getLantaRenViewModel().getFrom();
                new ReportBuilder().eventName("room_online_user_click").itemId(roomIdText).refer(referPage).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                // The room info is read again from the LiveData for the dialog arguments. If it is
                // null, a null parcelable is stored under "roomInfo".
                RoomInfo dialogRoomInfo = audienceListFragment.getLantaRenViewModel().roomInfo.getValue();
                List<LantaRenSeatEntity> seats = audienceListFragment.getLantaRenViewModel().seatListLive.getValue();
                RoomInfoDialogFragment roomInfoDialog = new RoomInfoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("roomInfo", dialogRoomInfo);
                bundle.putInt("firstPos", 0);
                roomInfoDialog.setArguments(bundle);
                // The dialog is shown through this fragment's child fragment manager, so it is
                // attached under this fragment rather than directly under the activity.
                roomInfoDialog.show(audienceListFragment.getChildFragmentManager(), "");
                return;
            case 8:
                BaseSeatListFragment baseSeatListFragment = (BaseSeatListFragment) this.target;
                int noIndex = BaseSeatListFragment.NO_INDEX;
                LantaRenSeatAdapter.OnSeatClickListener onSeatClickListener = baseSeatListFragment.seatClickListener;
                if (onSeatClickListener == null) {
                    return;
                }
                View seatView = baseSeatListFragment.getSeatListBinding().includedSeat.seatView;
                // The tap is forwarded as a click on seat index 0, passing the view of the
                // included seat layout. Without a seatClickListener the tap is ignored.
                onSeatClickListener.onItemClick(seatView, 0);
                return;
            case 9:
                EditAnnouncementDialog editAnnouncementDialog = (EditAnnouncementDialog) this.target;
                int announcementInitialValue = EditAnnouncementDialog.INITIAL_VALUE;
                editAnnouncementDialog.dismissAllowingStateLoss();
                return;
            case 10:
                InviteOnMicDialog inviteOnMicDialog = (InviteOnMicDialog) this.target;
                int inviteDefault = InviteOnMicDialog.DEFAULT_INT;
                InviteOnMicDialog.InviteOnMicListener inviteOnMicListener = inviteOnMicDialog.listener;
                // The confirm callback is optional. The dialog is dismissed either way, after the
                // callback has run.
                if (inviteOnMicListener != null) {
                    inviteOnMicListener.onConfirm();
                }
                inviteOnMicDialog.dismissAllowingStateLoss();
                return;
            case 11:
                LudoAudienceListFragment ludoAudienceListFragment = (LudoAudienceListFragment) this.target;
                int ludoDefaultIndex = LudoAudienceListFragment.DEFAULT_INDEX;
                // Same flow as the plain audience list: fast-click guard, a room_online_user_click
                // report with the id as text, then RoomInfoDialogFragment on position 0 under this
                // fragment's child manager.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                RoomInfo ludoCurrentRoom = ludoAudienceListFragment.getLantaRenViewModel().roomInfo.getValue();
                String ludoRoomIdText = String.valueOf(ludoCurrentRoom == null ? null : ludoCurrentRoom.roomSystemId);
                String ludoReferPage = ludoAudienceListFragment.getLantaRenViewModel().getFrom();
                new ReportBuilder().eventName("room_online_user_click").itemId(ludoRoomIdText).refer(ludoReferPage).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                RoomInfo ludoDialogRoomInfo = ludoAudienceListFragment.getLantaRenViewModel().roomInfo.getValue();
                List<LantaRenSeatEntity> ludoSeats = ludoAudienceListFragment.getLantaRenViewModel().seatListLive.getValue();
                RoomInfoDialogFragment ludoRoomInfoDialog = new RoomInfoDialogFragment();
                Bundle ludoBundle = new Bundle();
                ludoBundle.putParcelable("roomInfo", ludoDialogRoomInfo);
                ludoBundle.putInt("firstPos", 0);
                ludoRoomInfoDialog.setArguments(ludoBundle);
                ludoRoomInfoDialog.show(ludoAudienceListFragment.getChildFragmentManager(), "");
                return;
            case 12:
                MyRoomFragment myRoomFragment = (MyRoomFragment) this.target;
                MyRoomFragment.Companion myRoomCompanion = MyRoomFragment.Companion;
                // The double-tap check is called on the companion object, so its timing is shared
                // by every MyRoomFragment rather than kept per instance.
                if (MyRoomFragment.Companion.isFastDoubleClick(MyRoomFragment.Companion)) {
                    return;
                }
                MyRoomViewModel.RoomState roomState = myRoomFragment.getSingletonViewModel().roomState.getValue();
                // Creating a room needs a loaded room state whose success flag is true. A missing
                // state or any other flag value ends the click silently.
                if (roomState == null || true != roomState.success) {
                    return;
                }
                Context myRoomContext = myRoomFragment.getContext();
                // getContext returns null once the fragment is detached. The click is dropped at
                // that point, before the report, so no event is sent without a launch.
                if (myRoomContext == null) {
                    return;
                }
                new ReportBuilder().eventName("home_create_banner_click").label("create").send();
                CreateRoomActivity.launch(myRoomContext);
                return;
            case 13:
                RoomMsgFragment roomMsgFragment = (RoomMsgFragment) this.target;
                int msgDefaultFlag = RoomMsgFragment.DEFAULT_FLAG;
                // atBottom is set to true before the scroll, and it is set even when the adapter
                // is empty and no scroll happens.
                roomMsgFragment.getMsgViewModel().atBottom.setValue(Boolean.TRUE);
                ListAdapter listAdapter = roomMsgFragment.msgAdapter;
                // This is the index of the newest message. An empty adapter gives -1, and the
                // early return keeps scrollToPosition from receiving a negative index. Example:
                // with 5 messages the list jumps to position 4.
                int lastPosition = listAdapter.getItemCount() - 1;
                if (lastPosition < 0) {
                    return;
                }
                // scrollToPosition jumps without animation, unlike the smooth scroll used for the
                // lucky-pan list.
                roomMsgFragment.getBinding().rvImMsg.scrollToPosition(lastPosition);
                return;
            case 14:
                ExploreRecommendViewHolder exploreRecommendViewHolder = (ExploreRecommendViewHolder) this.target;
                int recommendViewType = ExploreRecommendViewHolder.viewType;
                RoomInfo recommendRoomInfo = exploreRecommendViewHolder.roomInfo;
                if (recommendRoomInfo == null) {
                    return;
                }
                List<RecommendInfo> recommendInfo = recommendRoomInfo.getRecommendInfo();
                if (recommendInfo == null) {
                    return;
                }
                // This button opens the second recommendation, at index 1. A missing room, a
                // missing list or a null result at that index ends the click.
                RecommendInfo secondRecommend = ListUtils.getOrNull(recommendInfo, 1);
                if (secondRecommend == null) {
                    return;
                }
                exploreRecommendViewHolder.openRecommend(secondRecommend);
                return;
            case 15:
                LudoAndLiveViewHolder ludoAndLiveViewHolder = (LudoAndLiveViewHolder) this.target;
                // The game_live_click event is built and sent before the login check. Every tap is
                // therefore reported, whether it leads to automatic login or to direct entry.
                ReportBuilder reportBuilder = new ReportBuilder().eventName("game_live_click");
                String liveId = null;
                RoomInfo ludoRoomInfo = ludoAndLiveViewHolder.roomInfo;
                if (ludoRoomInfo != null) {
                    // itemId is taken from the first GameAndLive entry's id. A missing room info,
                    // list or first entry leaves it null, and the event is still sent. actionParam
                    // is always "0".
                    List<GameAndLive> gameAndLiveList = ludoRoomInfo.gameAndLive;
                    if (gameAndLiveList != null) {
                        GameAndLive firstGameAndLive = ListUtils.getOrNull(gameAndLiveList, 0);
                        if (firstGameAndLive != null) {
                            liveId = firstGameAndLive.getId();
                        }
                    }
                }
                reportBuilder.itemId(liveId).actionParam("0").send();
                // When isMoreApp holds and the stored token is empty, automaticLogin runs with a
                // LudoAndLiveClickListener that wraps the holder. On that path enterLudoRoom is
                // not called here.
                if (TouristLogin.isMoreApp() && TextUtils.isEmpty(UserInfoService.INSTANCE.getToken())) {
                    TouristLogin.automaticLogin(new LudoAndLiveClickListener(ludoAndLiveViewHolder));
                    return;
                } else {
                    ludoAndLiveViewHolder.enterLudoRoom();
                    return;
                }
            case 16:
                RoomInfoViewHolder roomInfoViewHolder = (RoomInfoViewHolder) this.target;
                int roomHolderDefault = RoomInfoViewHolder.DEFAULT_INT;
                final RoomInfo clickedRoomInfo = roomInfoViewHolder.roomInfo;
                // Entry is refused when no room info is bound, on a fast double tap, or when
                // AppInfo.isUserAMonkey returns true. None of these cases sends a report.
                if (clickedRoomInfo == null || RoomInfoViewHolder.isFastDoubleClick() || AppInfo.isUserAMonkey()) {
                    return;
                }
                // room_click is reported only for holders with a non-empty source. The extra field
                // carries the binding adapter position as text, for example "3" for the fourth
                // row.
                if (!TextUtils.isEmpty(roomInfoViewHolder.source)) {
                    new ReportBuilder().eventName("room_click").itemId(String.valueOf(clickedRoomInfo.roomSystemId)).label(roomInfoViewHolder.source).extra(String.valueOf(roomInfoViewHolder.getBindingAdapterPosition())).send();
                }
                // Same token gate as the game-and-live card. With isMoreApp and an empty token,
                // entry is handed to automaticLogin through a RoomEnterAction that holds this
                // holder and the clicked room.
                if (TouristLogin.isMoreApp() && TextUtils.isEmpty(UserInfoService.INSTANCE.getToken())) {
                    TouristLogin.automaticLogin(new RoomEnterAction(roomInfoViewHolder, clickedRoomInfo));
                    return;
                }
                // A user who has a token but whose IM connection is not logged in triggers
                // refreshLogin(false) before the room launch below.
                if (TouristLogin.isMoreApp() && !IMManager.getInstance().isLoggedIn()) {
                    ImSessionManager.getInstance().refreshLogin(false);
                }
                LantaRenActivity.Companion lantaRenCompanion = LantaRenActivity.Companion;
                Context itemContext = roomInfoViewHolder.itemView.getContext();
                Long roomSystemId = clickedRoomInfo.roomSystemId;
                String source = roomInfoViewHolder.source;
                RoomInfo fentaTiaInfo = FentaTiaManager.getInstance().roomInfo;
                // The fifth argument is true unless the clicked room is the one FentaTiaManager
                // currently holds. Objects.equals compares the boxed Long ids by value and accepts
                // nulls. Example: clicking 42 while room 42 floats gives false; clicking 42 with
                // no floating room compares 42 with null and gives true.
                lantaRenCompanion.launch(itemContext, roomSystemId, clickedRoomInfo, source, !Objects.equals(roomSystemId, fentaTiaInfo != null ? fentaTiaInfo.roomSystemId : null), null);
                return;
            case 17:
                EditRoomInfoFragment editRoomInfoFragment = (EditRoomInfoFragment) this.target;
                int editDefaultValue = EditRoomInfoFragment.DEFAULT_VALUE;
                // An empty field or a missing roomInfo stops the save before any view model call.
                String inputText = String.valueOf(editRoomInfoFragment.getBinding().editText.getText());
                if (TextUtils.isEmpty(inputText) || editRoomInfoFragment.roomInfo == null) {
                    return;
                }
                // editType picks which room field receives the text: 1 writes roomName, 2
                // announcement, 3 welcomeLanguage and 4 topic. A null editType or any other value
                // saves nothing. In every branch the fragment itself is passed as the result
                // callback.
                Integer editType = editRoomInfoFragment.editType;
                if (editType == null || editType.intValue() != 1) {
                    if (editType == null || editType.intValue() != 2) {
                        if (editType == null || editType.intValue() != 3) {
                            if (editType != null && editType.intValue() == 4) {
                                editRoomInfoFragment.getViewModel().modifyRoomInfo(editRoomInfoFragment.roomInfo, "topic", inputText, editRoomInfoFragment);
                            }
                        } else {
                            editRoomInfoFragment.getViewModel().modifyRoomInfo(editRoomInfoFragment.roomInfo, "welcomeLanguage", inputText, editRoomInfoFragment);
                        }
                    } else {
                        editRoomInfoFragment.getViewModel().modifyRoomInfo(editRoomInfoFragment.roomInfo, "announcement", inputText, editRoomInfoFragment);
                    }
                } else {
                    editRoomInfoFragment.getViewModel().modifyRoomInfo(editRoomInfoFragment.roomInfo, "roomName", inputText, editRoomInfoFragment);
                }
                return;
            case 18:
                EditRoomMemberFeeFragment editRoomMemberFeeFragment = (EditRoomMemberFeeFragment) this.target;
                int feeDefault = EditRoomMemberFeeFragment.DEFAULT_INT;
                // Same empty-text and missing-room guard as the room info editor. The value sent
                // for memberFee is whatever parseFee returns, not the raw text.
                if (TextUtils.isEmpty(String.valueOf(editRoomMemberFeeFragment.getBinding().editText.getText())) || editRoomMemberFeeFragment.roomInfo == null) {
                    return;
                }
                ((EditRoomViewModel) editRoomMemberFeeFragment.viewModel$delegate.getValue()).modifyRoomInfo(editRoomMemberFeeFragment.roomInfo, "memberFee", editRoomMemberFeeFragment.parseFee(), editRoomMemberFeeFragment);
                return;
            case 19:
                PasswordCheckFragment passwordCheckFragment = (PasswordCheckFragment) this.target;
                int passwordCheckCode = PasswordCheckFragment.DEFAULT_CODE;
                passwordCheckFragment.dismiss();
                return;
            case 20:
                RoomPasswordFragment roomPasswordFragment = (RoomPasswordFragment) this.target;
                int passwordDefault = RoomPasswordFragment.DEFAULT_INT;
                CharSequence number = roomPasswordFragment.getBinding().passwordView.getCurrentNumber();
                // Exactly six characters are required; any other length makes the tap do nothing.
                // Example: "12345" is ignored, while "123456" is sent as enterPassword with a
                // RoomPasswordResultListener that wraps the fragment.
                if (number.length() != 6) {
                    return;
                }
                ((EditRoomViewModel) roomPasswordFragment.viewModel$delegate.getValue()).modifyRoomInfo(roomPasswordFragment.roomInfo, "enterPassword", number.toString(), new RoomPasswordResultListener(roomPasswordFragment));
                return;
            case 21:
                RoomSettingFragment roomSettingFragment = (RoomSettingFragment) this.target;
                int settingDefaultIndex = RoomSettingFragment.defaultIndex;
                RoomInfo settingRoomInfo = roomSettingFragment.roomInfo;
                // Without room info, the tap reports nothing and changes nothing.
                if (settingRoomInfo == null) {
                    return;
                }
                String roomSystemIdText = String.valueOf(settingRoomInfo.roomSystemId);
                RoomInfo roleRoomInfo = roomSettingFragment.roomInfo;
                String role = "";
                String roomRole;
                // role falls back to an empty string when the room or its role is null, so the
                // refer value of the event is never null.
                if (roleRoomInfo != null && (roomRole = roleRoomInfo.getRole()) != null) {
                    role = roomRole;
                }
                // The lock click is reported before the lock and aristocracy checks. Every tap is
                // counted, including taps that end in the aristocracy dialog.
                new ReportBuilder().eventName("room_setting_lock_click").itemId(roomSystemIdText).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                RoomInfo lockRoomInfo = roomSettingFragment.roomInfo;
                // An unlocked room goes through the aristocracy check and then to password entry.
                // For a room that is already locked, the tap instead sends enterRoomPermission 1
                // with an EmptyRoomEditCallback.
                if (!lockRoomInfo.isLock()) {
                    UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                    // A null user counts as not an aristocrat and also gets the dialog. Its
                    // negative button uses DismissClickListener.roomSettingDismiss and its
                    // positive button uses DialogClickListener.ROOM_SETTING_REDIRECT.
                    if (!(userInfo != null && userInfo.isAristocrat())) {
                        CommonDialog.DialogBuilder dialogBuilder = new CommonDialog.DialogBuilder(roomSettingFragment.getContext());
                        dialogBuilder.setMessage(R.string.aristocracy_privilege);
                        dialogBuilder.setTitle(R.string.only_aristocracy_can_lock_the_room);
                        dialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener.roomSettingDismiss);
                        dialogBuilder.setPositiveButton(R.string.become_aristocracy, DialogClickListener.ROOM_SETTING_REDIRECT);
                        dialogBuilder.show();
                        return;
                    }
                    // RoomPasswordFragment opens inside the generic BaseEmptyActivity route. The
                    // fragment's route goes in routerStr, and its arguments go in childBundle with
                    // the room info under ARG_ROOM_INFO.
                    Postcard postcard = Router.getInstance().build("/common/BaseEmptyActivity")
                            .withString("routerStr", "/LantaRen/RoomPasswordFragment");
                    Bundle routeBundle = new Bundle();
                    routeBundle.putParcelable("ARG_ROOM_INFO", roomSettingFragment.roomInfo);
                    postcard.withBundle("childBundle", routeBundle).navigation(roomSettingFragment.getContext());
                    return;
                }
                // Reached only when isLock returned true for the current room.
                roomSettingFragment.getViewModel().modifyRoomInfo(roomSettingFragment.roomInfo, "enterRoomPermission", 1, new EmptyRoomEditCallback());
                return;
            case 22:
                RoomTypeViewHolder roomTypeViewHolder = (RoomTypeViewHolder) this.target;
                int roomTypeViewType = RoomTypeViewHolder.VIEW_TYPE;
                // Selection needs a bound room type and a listener. The position passed along is
                // the holder's own stored position field.
                RoomType roomType = roomTypeViewHolder.roomType;
                if (roomType == null) {
                    return;
                }
                RoomTypeListAdapter.OnRoomTypeSelectedListener onRoomTypeSelectedListener = roomTypeViewHolder.listener;
                if (onRoomTypeSelectedListener == null) {
                    return;
                }
                onRoomTypeSelectedListener.onRoomTypeSelected(roomTypeViewHolder.position, roomType);
                return;
            case 23:
                LiveVersionDialog liveVersionDialog = (LiveVersionDialog) this.target;
                LiveVersionDialog.Params params = liveVersionDialog.params;
                if (params == null) {
                    return;
                }
                // The dialog itself is passed as the DialogInterface, and the tapped view's id as
                // the which argument. A missing params or okListener makes the tap do nothing.
                DialogInterface.OnClickListener okListener = params.okListener;
                if (okListener == null) {
                    return;
                }
                okListener.onClick(liveVersionDialog, view.getId());
                return;
            case 24:
                ClearMsgWidget clearMsgWidget = (ClearMsgWidget) this.target;
                // The view model's message list is cleared in place, and that same instance is
                // posted so observers receive it empty. postValue delivers later on the main
                // thread, while atBottom is set at once with setValue.
                clearMsgWidget.getLantaRenViewModel().getMessageList().clear();
                clearMsgWidget.getLantaRenViewModel().getMessageListLive().postValue(clearMsgWidget.getLantaRenViewModel().getMessageList());
                ((MsgRVHelperViewModel) clearMsgWidget.msgViewModelLazy$delegate.getValue()).atBottom.setValue(Boolean.TRUE);
                return;
            case 25:
                GiftTestActivity giftTestActivity = (GiftTestActivity) this.target;
                // Opens the gift player screen, with the test activity as the launching context.
                giftTestActivity.startActivity(new Intent(giftTestActivity, GiftPlayerActivity.class));
                return;
            case 26:
                TestActivity testActivity = (TestActivity) this.target;
                // Opens the gift list dialog with fixed arguments for room id, room name and gift
                // type 2. It is shown in the activity's support fragment manager under the tag
                // "dialog".
                Bundle giftBundle = new Bundle();
                giftBundle.putString("roomId", "18");
                giftBundle.putString("roomName", "name");
                giftBundle.putInt("ARG_GIFT_TYPE", 2);
                GiftListDialogFragment giftListDialogFragment = new GiftListDialogFragment();
                giftListDialogFragment.setArguments(giftBundle);
                giftListDialogFragment.show(testActivity.getSupportFragmentManager(), "dialog");
                return;
            case 27:
                VipViewHolder vipViewHolder = (VipViewHolder) this.target;
                return;
            case 28:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int loginDefaultType = LoginActivity.DEFAULT_TYPE;
                // The click is reported before the network check, so a tap with no connection is
                // counted under both google_click and google_click_no_net.
                loginActivity.reportEvent("google_click");
                View progressBar = loginActivity.getBinding().progressBar;
                // 0 is View.VISIBLE: the progress bar shows while the token request runs. On the
                // no-network path it is hidden again with 8, View.GONE.
                progressBar.setVisibility(0);
                // The token action is created up front but invoked only when a connection is
                // found.
                GoogleGetTokenAction googleGetTokenAction = new GoogleGetTokenAction(loginActivity);
                // Network type 0 is mobile, 1 is Wi-Fi; either one being connected is enough.
                NetworkInfo.State mobileState = null;
                NetworkInfo.State wifiState = null;
                // The lookups are nested. A failure reading mobile state skips the Wi-Fi lookup
                // too and leaves both states null, which counts as offline; a phone without a
                // mobile network has no mobile state. A failure in the Wi-Fi lookup alone still
                // lets a connected mobile network pass.
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) loginActivity.getSystemService("connectivity");
                    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
                    mobileState = mobileInfo != null ? mobileInfo.getState() : null;
                    try {
                        wifiState = connectivityManager.getNetworkInfo(1).getState();
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                // Either network in state CONNECTED is enough. Any other state, such as
                // CONNECTING, or a state left null by a failed lookup counts as offline.
                if (mobileState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTED) {
                    googleGetTokenAction.invoke();
                } else {
                    View noNetProgressBar = loginActivity.getBinding().progressBar;
                    noNetProgressBar.setVisibility(8);
                    new ReportBuilder().eventName("google_click_no_net").send();
                    ToastUtils.showToastRes(R.string.no_net_work_error);
                }
                return;
            default:
                // The default branch handles kind 29, the only kind without its own case. A
                // missing country ignores the tap; otherwise the holder's clickListener receives
                // the bound country.
                CountryViewHolder countryViewHolder = (CountryViewHolder) this.target;
                Country country = countryViewHolder.country;
                if (country == null) {
                    return;
                }
                countryViewHolder.clickListener.invoke(country);
                return;
        }
    }

    /**
     * Each constructor fixes the kind that onClick uses to cast target back to this parameter's
     * type. Kinds run from 0 to 29 in constructor order.
     */
    public ClickDispatcher(PkResultDialogFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(RoomInfoDialogFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(CustomizeDelegate.CustomizeViewHolder target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(ValriLorCustomizeFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickDispatcher(ValriLorHistoryDialogFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickDispatcher(ValriLorSettingDialogFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickDispatcher(AudienceListAdapter.AudienceViewHolder target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickDispatcher(AudienceListFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickDispatcher(BaseSeatListFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ClickDispatcher(EditAnnouncementDialog target) {
        this.kind = 9;
        this.target = target;
    }

    public ClickDispatcher(InviteOnMicDialog target) {
        this.kind = 10;
        this.target = target;
    }

    public ClickDispatcher(LudoAudienceListFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ClickDispatcher(MyRoomFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ClickDispatcher(RoomMsgFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public ClickDispatcher(ExploreRecommendViewHolder target) {
        this.kind = 14;
        this.target = target;
    }

    public ClickDispatcher(LudoAndLiveViewHolder target) {
        this.kind = 15;
        this.target = target;
    }

    public ClickDispatcher(RoomInfoViewHolder target) {
        this.kind = 16;
        this.target = target;
    }

    public ClickDispatcher(EditRoomInfoFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public ClickDispatcher(EditRoomMemberFeeFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public ClickDispatcher(PasswordCheckFragment target) {
        this.kind = 19;
        this.target = target;
    }

    public ClickDispatcher(RoomPasswordFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public ClickDispatcher(RoomSettingFragment target) {
        this.kind = 21;
        this.target = target;
    }

    public ClickDispatcher(RoomTypeViewHolder target) {
        this.kind = 22;
        this.target = target;
    }

    public ClickDispatcher(LiveVersionDialog target) {
        this.kind = 23;
        this.target = target;
    }

    public ClickDispatcher(ClearMsgWidget target) {
        this.kind = 24;
        this.target = target;
    }

    public ClickDispatcher(GiftTestActivity target) {
        this.kind = 25;
        this.target = target;
    }

    public ClickDispatcher(TestActivity target) {
        this.kind = 26;
        this.target = target;
    }

    public ClickDispatcher(VipViewHolder target) {
        this.kind = 27;
        this.target = target;
    }

    public ClickDispatcher(LoginActivity target) {
        this.kind = 28;
        this.target = target;
    }

    public ClickDispatcher(CountryViewHolder target) {
        this.kind = 29;
        this.target = target;
    }
}
