/*
 * Routes a click to one of about thirty screens, dialogs and list rows, so a single listener type
 * serves them all. Each constructor stores its host in target and a fixed number in kind, and
 * onClick switches on kind, casts target back to that host's type and runs that host's action. The
 * actions range from dismissing a dialog or finishing an activity to launching coroutines in a
 * lifecycle or ViewModel scope. Several cases first drop rapid repeat taps through ClickUtils, a
 * shared timestamp or ImageLoader.throttleClick. Nothing is shared between cases except the local
 * matched flag.
 */
package app.newbie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.roomlist.paging.LiveRoomInfoClickListener;
import app.roomlist.paging.PkClickAction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.PkInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomTheme;
import com.galviza.func.lantaren.data.RoomType;
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding;
import com.galviza.func.lantaren.ui.pk.PkMemberSelectFragment;
import com.galviza.func.lantaren.ui.popwidget.ImPopFragment;
import com.galviza.func.lantaren.ui.popwidget.RankDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.DataViewHolder;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCusViewModel;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog;
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.InviteOnMicDialog;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;
import com.galviza.func.lantaren.ui.roomlist.LiveRoomInfoViewHolder;
import com.galviza.func.lantaren.ui.roomlist.PkViewHolder;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenViewHolder;
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeListAdapter;
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment;
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectViewModel;
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeViewHolder;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListViewModel;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.gift.fragment.GiftViewHolder;
import com.galviza.gift.fragment.SendEquipmentViewHolder;
import com.galviza.gift.fragment.TopGiftViewHolder;
import com.galviza.login.LoginMainActivity;
import com.galviza.login.act.LoginActivity;
import com.galviza.login.fragment.VerifyCodeFragment;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.mall.data.MallDetails;
import com.galviza.mall.fragment.Mp4PreviewFragment;
import com.galviza.mall.fragment.PreviewFragment;
import com.galviza.mall.fragment.PurchaseDialogFragment;
import com.galviza.message.chat.viewholder.ChatMessageViewHolder;
import com.galviza.britenex.R;

import app.util5.ClickUtils;
import app.util5.ToastUtils;

import app.click2.ClickHandler;
import app.search.click.DispatchingClickListener;
import app.widget.MeasuredPopupWindow;
import app.support.AppInfo;
import login3.TouristLogin;
import app.user.UserInfoService;
import app.im.IMManager;
import app.im.ImSessionManager;
import app.gift.InputNumDialog;
import app.bridge.GiftEvent;
import app.storage.ImageLoader;
import app.room.RoomSaveListener;
import app.room.ModifyRoomInfoJob;
import app.cybeza.RoomTypeSelectHandler;
import app.cybeza.LowVersionKickCoroutine;
import app.lantaren.valrilor.ValriLorSaveCusCoroutine;
import valrilor.auth.ValriLorAuthSubmit;
import valrilor.auth.CustomizeCallback;
import roomtype.RoomType2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which host the click is dispatched to
    public final int kind;
    /**
     * The host this listener acts on. Its runtime type must match the one the switch casts to for
     * kind, or onClick throws ClassCastException. Both fields are final and set together only in
     * the constructors, so the pairing is fixed at construction.
     */
    public final Object target;

    public ViewClickListener(FloatBallLayoutNewbieBinding binding) {
        this.kind = 0;
        this.target = binding;
    }

    public ViewClickListener(PkMemberSelectFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public ViewClickListener(ImPopFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public ViewClickListener(RankDialogFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    public ViewClickListener(RoomInfoDialogFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public ViewClickListener(ValriLorAuthorityFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    public ViewClickListener(ValriLorCustomizeFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    public ViewClickListener(DataViewHolder holder) {
        this.kind = 7;
        this.target = holder;
    }

    public ViewClickListener(ValriLorEnterFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    public ViewClickListener(LantaRenSeatAdapter.ViewHolder holder) {
        this.kind = 9;
        this.target = holder;
    }

    public ViewClickListener(EditAnnouncementDialog fragment) {
        this.kind = 10;
        this.target = fragment;
    }

    public ViewClickListener(ExitRoomDialogFragment fragment) {
        this.kind = 11;
        this.target = fragment;
    }

    public ViewClickListener(InviteOnMicDialog fragment) {
        this.kind = 12;
        this.target = fragment;
    }

    public ViewClickListener(LiveSeatListFragment fragment) {
        this.kind = 13;
        this.target = fragment;
    }

    public ViewClickListener(LiveRoomInfoViewHolder holder) {
        this.kind = 14;
        this.target = holder;
    }

    public ViewClickListener(PkViewHolder holder) {
        this.kind = 15;
        this.target = holder;
    }

    public ViewClickListener(RoomForbiddenViewHolder holder) {
        this.kind = 16;
        this.target = holder;
    }

    public ViewClickListener(RoomThemeSelectFragment fragment) {
        this.kind = 17;
        this.target = fragment;
    }

    public ViewClickListener(RoomThemeViewHolder holder) {
        this.kind = 18;
        this.target = holder;
    }

    public ViewClickListener(RoomTypeListFragment fragment) {
        this.kind = 19;
        this.target = fragment;
    }

    public ViewClickListener(GiftViewHolder holder) {
        this.kind = 20;
        this.target = holder;
    }

    public ViewClickListener(SendEquipmentViewHolder holder) {
        this.kind = 21;
        this.target = holder;
    }

    public ViewClickListener(TopGiftViewHolder holder) {
        this.kind = 22;
        this.target = holder;
    }

    /**
     * Number 23 is not skipped: the InputNumDialog constructor further down takes it.
     */
    public ViewClickListener(LoginMainActivity activity) {
        this.kind = 24;
        this.target = activity;
    }

    public ViewClickListener(VerifyCodeFragment fragment) {
        this.kind = 25;
        this.target = fragment;
    }

    public ViewClickListener(Mp4PreviewFragment fragment) {
        this.kind = 26;
        this.target = fragment;
    }

    public ViewClickListener(PreviewFragment fragment) {
        this.kind = 27;
        this.target = fragment;
    }

    public ViewClickListener(PurchaseDialogFragment fragment) {
        this.kind = 28;
        this.target = fragment;
    }

    public ViewClickListener(ChatMessageViewHolder holder) {
        this.kind = 29;
        this.target = holder;
    }

    /**
     * Declared after the others but takes kind 23, which sits between the gift rows (22) and the
     * login screen (24) in the switch.
     */
    public ViewClickListener(InputNumDialog dialog) {
        this.kind = 23;
        this.target = dialog;
    }

    /**
     * Runs the action for the host chosen at construction. Every case returns on its own, and any
     * kind outside 0 to 28 falls to the default branch. That branch casts target to
     * ChatMessageViewHolder, so only the kind 29 constructor reaches it safely.
     */
    @Override
    public final void onClick(View view) {
        // Reused as a yes or no flag: case 6 sets it when it finds an empty pan title, and case 14
        // sets it when a tap is too soon after the previous one.
        int matched = 0;
        switch (this.kind) {
            case 0:
                FloatBallLayoutNewbieBinding floatBallLayoutNewbieBinding = (FloatBallLayoutNewbieBinding) this.target;
                Intrinsics.checkNotNullParameter(floatBallLayoutNewbieBinding, "$binding");
                // Hides the newbie float ball's outer group with View.GONE, so it also stops
                // taking up layout space.
                floatBallLayoutNewbieBinding.outerGroup.setVisibility(8);
                return;
            case 1:
                PkMemberSelectFragment pkMemberSelectFragment = (PkMemberSelectFragment) this.target;
                int defaultIndex = PkMemberSelectFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pkMemberSelectFragment, "this$0");
                // Ignores the tap when ClickUtils reports it as too fast after the previous one.
                // Otherwise it finishes the host activity, and does nothing if the fragment is no
                // longer attached.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Activity activity = pkMemberSelectFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                ImPopFragment imPopFragment = (ImPopFragment) this.target;
                int imDefaultIndex = ImPopFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(imPopFragment, "this$0");
                // Dismisses with state loss allowed, so the tap still closes the dialog if the
                // activity has already saved its state.
                imPopFragment.dismissAllowingStateLoss();
                return;
            case 3:
                RankDialogFragment rankDialogFragment = (RankDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(rankDialogFragment, "this$0");
                rankDialogFragment.dismissAllowingStateLoss();
                return;
            case 4:
                RoomInfoDialogFragment roomInfoDialogFragment = (RoomInfoDialogFragment) this.target;
                int defaultPos = RoomInfoDialogFragment.DEFAULT_POS;
                Intrinsics.checkNotNullParameter(roomInfoDialogFragment, "this$0");
                // After the fast-click guard, inflates the report menu layout and looks up its
                // three children by hand.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                LayoutInflater layoutInflater = roomInfoDialogFragment.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.layout_report_room_menu, (ViewGroup) null, false);
                // missingId is moved forward just before each lookup. When a lookup returns null,
                // the exception below names exactly the first view that was not found:
                // ll_container, then menu_block, then menu_report.
                int missingId = R.id.ll_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_container);
                if (linearLayout != null) {
                    missingId = R.id.menu_block;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.menu_block);
                    if (textView != null) {
                        missingId = R.id.menu_report;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.menu_report);
                        if (textView2 != null) {
                            LinearLayout linearLayout2 = (LinearLayout) inflate;
                            Context requireContext = roomInfoDialogFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "viewBinding.root");
                            // The popup wraps the inflated root. Both menu item listeners get the
                            // same popup and fragment, so either item can close the popup and act
                            // on the room.
                            MeasuredPopupWindow measuredPopupWindow = new MeasuredPopupWindow(requireContext, linearLayout2);
                            textView.setOnClickListener(new DispatchingClickListener(measuredPopupWindow, roomInfoDialogFragment));
                            textView2.setOnClickListener(new ClickHandler(measuredPopupWindow, roomInfoDialogFragment));
                            // Drops the menu down from the dialog's more button with no offset.
                            measuredPopupWindow.showAsDropDown(roomInfoDialogFragment.getBinding().ivInform, 0, 0);
                            return;
                        }
                    }
                }
                // Reached only when one of the three child lookups above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 5:
                ValriLorAuthorityFragment valriLorAuthorityFragment = (ValriLorAuthorityFragment) this.target;
                int defaultId = ValriLorAuthorityFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(valriLorAuthorityFragment, "this$0");
                // isFastDoubleClick is keyed on the clicked view, so a repeat tap on this button
                // within the guard window is dropped.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Submits in the fragment's lifecycle scope, so the coroutine is cancelled when
                // the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(valriLorAuthorityFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> ValriLorAuthSubmit.INSTANCE.submit(valriLorAuthorityFragment, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));
                return;
            case 6:
                ValriLorCustomizeFragment valriLorCustomizeFragment = (ValriLorCustomizeFragment) this.target;
                int initialTab = ValriLorCustomizeFragment.initialTab;
                Intrinsics.checkNotNullParameter(valriLorCustomizeFragment, "this$0");
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Validates the adapter's current pan items before saving. If the list is null,
                // models is null and the tap does nothing.
                ArrayList list = valriLorCustomizeFragment.getBinding().panList.getAdapter().items;
                List models = list instanceof List ? list : null;
                if (models != null) {
                    Iterator iterator = models.iterator();
                    while (true) {
                        // Stops at the first item whose title is null or empty. For example, with
                        // titles "A", "" and "C" the scan stops at the second item, shows the
                        // pan_item_no_empty toast and saves nothing.
                        if (iterator.hasNext()) {
                            String title = ((ValriLorCusModel) iterator.next()).getTitle();
                            if (title == null || title.length() == 0) {
                                matched = 1;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (matched != 0) {
                        ToastUtils.showToastRes(R.string.pan_item_no_empty);
                        return;
                    }
                    ValriLorCusViewModel cusViewModel = valriLorCustomizeFragment.getCusViewModel();
                    // The room id comes from the control view model and is passed as a string.
                    String roomId = String.valueOf(valriLorCustomizeFragment.getCtlViewModel().roomId);
                    CustomizeCallback customizeCallback = new CustomizeCallback(valriLorCustomizeFragment);
                    Objects.requireNonNull(cusViewModel);
                    Intrinsics.checkNotNullParameter(roomId, "roomId");
                    // Only reached when every title is non-empty. Saving runs in the customize
                    // view model's scope and reports back through CustomizeCallback, which holds
                    // the fragment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(cusViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValriLorSaveCusCoroutine(cusViewModel, roomId, models, customizeCallback, null));
                    return;
                }
                return;
            case 7:
                DataViewHolder dataViewHolder = (DataViewHolder) this.target;
                Intrinsics.checkNotNullParameter(dataViewHolder, "this$0");
                return;
            case 8:
                ValriLorEnterFragment valriLorEnterFragment = (ValriLorEnterFragment) this.target;
                int initialIndex = ValriLorEnterFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(valriLorEnterFragment, "this$0");
                // Only signals the click through enterClicked. Any observer of that value does the
                // actual work.
                valriLorEnterFragment.getCtlViewModel().panVisible.setValue(Boolean.TRUE);
                return;
            case 9:
                ((LantaRenSeatAdapter.ViewHolder) this.target).previewContainer.performClick();
                return;
            case 10:
                EditAnnouncementDialog editAnnouncementDialog = (EditAnnouncementDialog) this.target;
                int initialValue = EditAnnouncementDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(editAnnouncementDialog, "this$0");
                // Puts the save button into its loading state before sending the request. The
                // dialog passes itself as the callback for the result.
                editAnnouncementDialog.getBinding().saveButton.setLoading(true);
                ((EditRoomViewModel) editAnnouncementDialog.viewModel.getValue()).modifyRoomInfo(editAnnouncementDialog.roomInfo, "announcement", String.valueOf(editAnnouncementDialog.getBinding().announcementInput.getText()), editAnnouncementDialog);
                return;
            case 11:
                ExitRoomDialogFragment exitRoomDialogFragment = (ExitRoomDialogFragment) this.target;
                int noAction = ExitRoomDialogFragment.NO_ACTION;
                Intrinsics.checkNotNullParameter(exitRoomDialogFragment, "this$0");
                // Tells the listener the user chose to keep the room. No listener means nothing
                // happens, and this case never dismisses the dialog.
                ExitRoomDialogFragment.ExitListener exitListener = exitRoomDialogFragment.listener;
                if (exitListener == null) {
                    return;
                }
                exitListener.onKeep();
                return;
            case 12:
                InviteOnMicDialog inviteOnMicDialog = (InviteOnMicDialog) this.target;
                int defaultInt = InviteOnMicDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(inviteOnMicDialog, "this$0");
                InviteOnMicDialog.InviteOnMicListener inviteOnMicListener = inviteOnMicDialog.listener;
                // onCancel runs only if a listener is set, but the dialog is dismissed either way.
                if (inviteOnMicListener != null) {
                    inviteOnMicListener.onCancel();
                }
                inviteOnMicDialog.dismissAllowingStateLoss();
                return;
            case 13:
                LiveSeatListFragment liveSeatListFragment = (LiveSeatListFragment) this.target;
                int seatDefaultIndex = LiveSeatListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(liveSeatListFragment, "this$0");
                // Reports a click on position 0 of the seat list to the fragment's listener.
                liveSeatListFragment.listener.onItemClick(liveSeatListFragment.getBinding().rvSeat, 0);
                return;
            case 14:
                LiveRoomInfoViewHolder liveRoomInfoViewHolder = (LiveRoomInfoViewHolder) this.target;
                LiveRoomInfoViewHolder.Companion companion = LiveRoomInfoViewHolder.Companion;
                Intrinsics.checkNotNullParameter(liveRoomInfoViewHolder, "this$0");
                RoomInfo roomInfo = liveRoomInfoViewHolder.roomInfo;
                // Ignores taps when no room is bound and during monkey test runs.
                if (roomInfo == null || AppInfo.isUserAMonkey()) {
                    return;
                }
                // lastClickTime is static, so the 1500 ms guard covers every room card, not just
                // this one. The time is stored even when a tap is rejected, so steady tapping
                // keeps it blocked. For example, taps at 1000 and 2000 ms are 1000 apart, so the
                // second is rejected and the time becomes 2000; a tap at 3600 is 1600 later and
                // goes through.
                long uptimeMillis = SystemClock.uptimeMillis();
                if (Math.abs(uptimeMillis - LiveRoomInfoViewHolder.lastClickTime) < 1500) {
                    matched = 1;
                }
                LiveRoomInfoViewHolder.lastClickTime = uptimeMillis;
                if (matched != 0) {
                    return;
                }
                // The room_click event is sent only when a source page is set, with the room's
                // system id as item and the adapter position as extra.
                if (!TextUtils.isEmpty(liveRoomInfoViewHolder.fromPage)) {
                    new ReportBuilder().eventName("room_click").itemId(String.valueOf(roomInfo.roomSystemId)).label(liveRoomInfoViewHolder.fromPage).extra(String.valueOf(liveRoomInfoViewHolder.getBindingAdapterPosition())).send();
                }
                // A tourist with no token is logged in first. LiveRoomInfoClickListener, holding
                // this card and room, continues from there, so the room is not opened directly
                // here.
                if (TouristLogin.isMoreApp() && TextUtils.isEmpty(UserInfoService.INSTANCE.getToken())) {
                    TouristLogin.automaticLogin(new LiveRoomInfoClickListener(liveRoomInfoViewHolder, roomInfo));
                    return;
                }
                // If the IM session is not logged in, a re-login is requested without waiting for
                // it, and the room opens anyway.
                if (TouristLogin.isMoreApp() && !IMManager.getInstance().isLoggedIn()) {
                    ImSessionManager.getInstance().refreshLogin(false);
                }
                LantaRenActivity.Companion.start(liveRoomInfoViewHolder.itemView.getContext(), roomInfo);
                return;
            case 15:
                PkViewHolder pkViewHolder = (PkViewHolder) this.target;
                Intrinsics.checkNotNullParameter(pkViewHolder, "this$0");
                RoomInfo roomInfo2 = pkViewHolder.roomInfo;
                // Needs a bound room, its PK info and the opposing room's system id. Any of them
                // missing makes the tap do nothing.
                if (roomInfo2 == null) {
                    return;
                }
                PkInfo pkInfo = roomInfo2.getPkInfo();
                if (pkInfo == null) {
                    return;
                }
                Number roomSystemId = pkInfo.getRoomSystemId();
                if (roomSystemId == null) {
                    return;
                }
                long longValue = roomSystemId.longValue();
                Intrinsics.checkNotNullExpressionValue(view, "v");
                if (AppInfo.isUserAMonkey()) {
                    return;
                }
                // The open is throttled through ImageLoader.throttleClick on the tapped view.
                // PkClickAction carries the holder and the PK room id.
                ImageLoader.throttleClick(view, 0L, new PkClickAction(pkViewHolder, longValue), 1);
                return;
            case 16:
                RoomForbiddenViewHolder roomForbiddenViewHolder = (RoomForbiddenViewHolder) this.target;
                int defaultPosition = RoomForbiddenViewHolder.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(roomForbiddenViewHolder, "this$0");
                return;
            case 17:
                RoomThemeSelectFragment roomThemeSelectFragment = (RoomThemeSelectFragment) this.target;
                Intrinsics.checkNotNullParameter(roomThemeSelectFragment, "this$0");
                // requireNonNull fails fast on a missing view model. After that, a missing room or
                // selected theme makes the tap do nothing.
                RoomThemeSelectViewModel viewModel = roomThemeSelectFragment.getViewModel();
                RoomInfo roomInfo3 = roomThemeSelectFragment.roomInfo;
                RoomTheme roomTheme = roomThemeSelectFragment.selectedTheme;
                RoomSaveListener roomSaveListener = new RoomSaveListener(roomThemeSelectFragment);
                Objects.requireNonNull(viewModel);
                if (roomInfo3 == null || roomTheme == null) {
                    return;
                }
                // Loading is set to true only once both values are present, right before the
                // modify job is launched in the view model's scope. The job reports through
                // RoomSaveListener.
                viewModel.isLoading.postValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModifyRoomInfoJob(roomInfo3, roomTheme, viewModel, roomSaveListener, null));
                return;
            case 18:
                RoomThemeViewHolder roomThemeViewHolder = (RoomThemeViewHolder) this.target;
                Intrinsics.checkNotNullParameter(roomThemeViewHolder, "this$0");
                RoomTheme roomTheme2 = roomThemeViewHolder.theme;
                if (roomTheme2 == null) {
                    return;
                }
                // Passes this row's position and theme to the adapter's listener. A row with no
                // theme or no listener ignores the tap.
                RoomThemeListAdapter.OnThemeClickListener onThemeClickListener = roomThemeViewHolder.clickListener;
                if (onThemeClickListener == null) {
                    return;
                }
                onThemeClickListener.onThemeClick(roomThemeViewHolder.position, roomTheme2);
                return;
            case 19:
                RoomTypeListFragment roomTypeListFragment = (RoomTypeListFragment) this.target;
                int requestCode = RoomTypeListFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(roomTypeListFragment, "this$0");
                // After the fast-click guard, a selection whose id equals RoomType2.LIVE's id goes
                // through the view model. Any other selection, or none, creates the room directly
                // with false.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                RoomType selectedType = roomTypeListFragment.selectedRoomType;
                if (Intrinsics.areEqual(selectedType == null ? null : selectedType.id, RoomType2.LIVE.id)) {
                    RoomTypeListViewModel viewModel2 = roomTypeListFragment.getViewModel();
                    RoomType roomType = roomTypeListFragment.selectedRoomType;
                    Intrinsics.checkNotNull(roomType);
                    RoomTypeSelectHandler roomTypeSelectHandler = new RoomTypeSelectHandler(roomTypeListFragment);
                    Objects.requireNonNull(viewModel2);
                    // hasLoaded is set before the coroutine starts, so a second tap is dropped
                    // while the check is running. Nothing in this case clears it.
                    if (viewModel2.hasLoaded) {
                        return;
                    }
                    viewModel2.hasLoaded = true;
                    // Runs LowVersionKickCoroutine for the chosen type, and RoomTypeSelectHandler
                    // hands the result back to the fragment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LowVersionKickCoroutine(viewModel2, roomType, roomTypeSelectHandler, null));
                    return;
                }
                roomTypeListFragment.createRoom(false);
                return;
            case 20:
                GiftViewHolder giftViewHolder = (GiftViewHolder) this.target;
                Intrinsics.checkNotNullParameter(giftViewHolder, "this$0");
                GiftEvent giftEvent = (GiftEvent) giftViewHolder.item;
                return;
            case 21:
                SendEquipmentViewHolder sendEquipmentViewHolder = (SendEquipmentViewHolder) this.target;
                Intrinsics.checkNotNullParameter(sendEquipmentViewHolder, "this$0");
                GiftEvent giftEvent2 = sendEquipmentViewHolder.item;
                if (giftEvent2 == null) {
                    return;
                }
                // Hands the bound gift to the row's event listener. A row with no item ignores the
                // tap.
                sendEquipmentViewHolder.eventListener.onItemClick(giftEvent2);
                return;
            case 22:
                TopGiftViewHolder topGiftViewHolder = (TopGiftViewHolder) this.target;
                Intrinsics.checkNotNullParameter(topGiftViewHolder, "this$0");
                GiftEvent giftEvent3 = topGiftViewHolder.item;
                if (giftEvent3 == null) {
                    return;
                }
                // Same as the equipment row: the top gift row forwards its item only when one is
                // bound.
                topGiftViewHolder.eventListener.onItemClick(giftEvent3);
                return;
            case 23:
                InputNumDialog inputNumDialog = (InputNumDialog) this.target;
                int defaultNum = InputNumDialog.DEFAULT_NUM;
                Intrinsics.checkNotNullParameter(inputNumDialog, "this$0");
                // The raw text is trimmed before use. Any character whose code is 32 (space) or
                // lower counts as blank.
                String input = inputNumDialog.inputView.getText().toString();
                // Trim leading and trailing characters up to and including space
                int end = input.length() - 1;
                boolean startFound = false;
                int start = 0;
                // The loop first moves start right past blanks. Once it finds a non-blank
                // character, it moves end left until end also sits on one. For example, "  12 "
                // gives start 2 and end 3, so trimmed is "12". Input that is all blanks moves
                // start past end and gives an empty string.
                while (start <= end) {
                    boolean isBlank = Intrinsics.compare(input.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (isBlank) {
                            start++;
                        } else {
                            startFound = true;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                }
                String trimmed = input.subSequence(start, end + 1).toString();
                // Only non-empty input reaches the listener, which must be set, then the field is
                // cleared and the dialog dismissed. Empty input leaves the dialog open.
                if (!TextUtils.isEmpty(trimmed)) {
                    InputNumDialog.OnInputListener onInputListener = inputNumDialog.listener;
                    Intrinsics.checkNotNull(onInputListener);
                    onInputListener.onInput(trimmed);
                    inputNumDialog.inputView.setText("");
                    inputNumDialog.dismiss();
                }
                inputNumDialog.inputView.setText((CharSequence) null);
                return;
            case 24:
                LoginMainActivity loginMainActivity = (LoginMainActivity) this.target;
                Intrinsics.checkNotNullParameter(loginMainActivity, "this$0");
                // Opens LoginActivity with "param1" set to an empty string.
                Intent putExtra = new Intent(loginMainActivity, (Class<?>) LoginActivity.class).putExtra("param1", "");
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, LoginAct\u2026.putExtra(ARG_PARAM1, \"\")");
                loginMainActivity.startActivity(putExtra);
                return;
            case 25:
                VerifyCodeFragment verifyCodeFragment = (VerifyCodeFragment) this.target;
                Intrinsics.checkNotNullParameter(verifyCodeFragment, "this$0");
                // Logs the "sms_skip" event with the fragment's action type, then opens the
                // "/app/main" route before finishing the host activity.
                verifyCodeFragment.getViewModel().reportEventWithDefaults("sms_skip", String.valueOf(verifyCodeFragment.actionType));
                ARouter.getInstance().build("/app/main").navigation();
                Activity activity2 = verifyCodeFragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                activity2.finish();
                return;
            case 26:
                Mp4PreviewFragment mp4PreviewFragment = (Mp4PreviewFragment) this.target;
                Intrinsics.checkNotNullParameter(mp4PreviewFragment, "this$0");
                mp4PreviewFragment.dismissAllowingStateLoss();
                return;
            case 27:
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                int previewStyle = PreviewFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                previewFragment.dismissAllowingStateLoss();
                return;
            case 28:
                PurchaseDialogFragment purchaseDialogFragment = (PurchaseDialogFragment) this.target;
                int purchaseStyle = PurchaseDialogFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(purchaseDialogFragment, "this$0");
                // Reports the close with the purchase id, which is null when no details are
                // loaded, and the referring page, then dismisses.
                ReportBuilder eventName = new ReportBuilder().eventName("purchase_dialog_close");
                MallDetails mallDetails = purchaseDialogFragment.details;
                eventName.itemId(mallDetails != null ? mallDetails.getPurchaseId() : null).refer(purchaseDialogFragment.referPage).send();
                purchaseDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder) this.target;
                Intrinsics.checkNotNullParameter(chatMessageViewHolder, "this$0");
                // Rows with no message ignore the tap. Otherwise the holder's recycle is called.
                if (chatMessageViewHolder.message == null) {
                    return;
                }
                chatMessageViewHolder.recycle();
                return;
        }
    }
}
