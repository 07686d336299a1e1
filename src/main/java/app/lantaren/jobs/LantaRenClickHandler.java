/*
 * Routes every click on the voice room screen through one listener class. The action code fixed at
 * construction selects one branch of onClick, and each branch works on the LantaRenActivity the
 * listener was built with. Every branch first drops the click when ClickUtils.isFastClick()
 * reports a rapid repeat. Branches then send a ReportBuilder analytics event and open a dialog,
 * build the room's drop-down menu, request the microphone permission, or toggle room-wide mute.
 * Codes 0 to 6 select fixed actions, and any other code falls through to the mute toggle.
 */
package app.lantaren.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.display.DensityUtils;
import app.gameconfig.WebUrls;
import app.gameconfig.ShareUrlProvider;
import app.util5.ClickUtils;
import app.util6.AppUtils;
import app.widget.MeasuredPopupWindow;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.GiftRecordFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.ShareDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment;
import com.galviza.britenex.R;
import com.galviza.ui_component.photoClip.SelectPhotoManager;

import java.util.List;

public final class LantaRenClickHandler implements View.OnClickListener {
    // Selects which of the room's click actions this listener performs.
    public final int action;
    /**
     * The screen whose roomId, view models, binding and fragment manager every branch reads. It is
     * set once in the constructor.
     */
    public final LantaRenActivity activity;

    /**
     * Every value of i reaches the default branch, so the activity is stored for any action code.
     * A code outside 0 to 6 is accepted here and later runs the mute toggle.
     */
    public LantaRenClickHandler(LantaRenActivity activity, int i) {
        this.action = i;
        switch (i) {
            default:
                this.activity = activity;
                return;
        }
    }

    /**
     * The clicked view is used only by action 5, as the anchor for the drop-down menu. The other
     * branches ignore it.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LantaRenActivity activity = this.activity;
                // Debounce: a click that ClickUtils treats as too fast is dropped before any
                // request, report or dialog. The same guard opens every branch.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // A single permission entry is requested, and MicPermissionCallback receives the
                // activity so it can act on the outcome.
                String[] permissions = {"MICROPHONE"};
                com.blankj.utilcode.util.f_2 permissionRequest = new com.blankj.utilcode.util.f_2(permissions);
                permissionRequest.d = new MicPermissionCallback(activity);
                permissionRequest.d();
                return;
            case 1:
                LantaRenActivity activity2 = this.activity;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                activity2.showInputDialog("");
                return;
            case 2:
                LantaRenActivity activity3 = this.activity;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Analytics pattern shared by the emoji, info, more and share clicks: itemId is
                // the numeric room id as text, refer is the user's role from the view model, and
                // every other field is blank.
                String centerId = String.valueOf(activity3.roomId);
                String refer = activity3.getLantaRenViewModel().getRole();
                new ReportBuilder().eventName("room_emoji_click").itemId(centerId).refer(refer).actionParam("").label("")
                        .extra("").extra1("").extra2("").extra3("").send();
                // The emoji dialog gets the room id as a String under ARG_PARAM_ID. It gets the
                // activity's SelectPhotoManager by direct field assignment, not through the
                // Bundle.
                String roomId = String.valueOf(activity3.roomId);
                SelectPhotoManager photoManager = activity3.photoManager;
                EmojiDialogFragment emojiDialogFragment = new EmojiDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ARG_PARAM_ID", roomId);
                emojiDialogFragment.setArguments(bundle);
                emojiDialogFragment.photoManager = photoManager;
                emojiDialogFragment.show(activity3.getSupportFragmentManager(), "");
                return;
            case 3:
                LantaRenActivity activity4 = this.activity;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Unlike the emoji dialog, the gift record dialog receives the room id as a long
                // under ARG_ROOM_ID, and this click sends no analytics event.
                long giftRoomId = activity4.roomId;
                GiftRecordFragment giftRecordFragment = new GiftRecordFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putLong("ARG_ROOM_ID", giftRoomId);
                giftRecordFragment.setArguments(bundle2);
                DensityUtils.showDialog(activity4, giftRecordFragment, null, 2);
                return;
            case 4:
                LantaRenActivity activity5 = this.activity;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String centerId2 = String.valueOf(activity5.roomId);
                String refer2 = activity5.getLantaRenViewModel().getRole();
                new ReportBuilder().eventName("room_info_click").itemId(centerId2).refer(refer2).actionParam("").label("")
                        .extra("").extra1("").extra2("").extra3("").send();
                // The info dialog is built from whatever roomInfo currently holds.
                // LiveData.getValue() returns null before a first value is set, and that result is
                // passed on as is.
                RoomInfo value = activity5.getLantaRenViewModel().roomInfo.getValue();
                List<LantaRenSeatEntity> seatList = activity5.getLantaRenViewModel().seatListLive.getValue();
                DensityUtils.showDialog(activity5, RoomInfoDialogFragment.Companion.newInstance(value, 2), null, 2);
                return;
            case 5:
                LantaRenActivity activity6 = this.activity;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String centerId3 = String.valueOf(activity6.roomId);
                String refer3 = activity6.getLantaRenViewModel().getRole();
                new ReportBuilder().eventName("room_more_opt_click").itemId(centerId3).refer(refer3).actionParam("")
                        .label("").extra("").extra1("").extra2("").extra3("").send();
                LayoutInflater layoutInflater = activity6.getLayoutInflater();
                RoomInfo value3 = activity6.getLantaRenViewModel().roomInfo.getValue();
                // A missing roomInfo counts as unlocked, so the lock entry is shown and the unlock
                // entry hidden.
                boolean locked = value3 != null && value3.isLock();
                RoomMenuListener roomMenuListener = new RoomMenuListener(activity6);
                // The menu layout is inflated without a parent, so the popup window becomes its
                // only container.
                View viewBinding = layoutInflater.inflate(R.layout.layout_room_menu, null, false);
                // missingId always names the view about to be looked up, so a failed lookup
                // reports the right ID below. Example: if ll_container is found but menu_lock is
                // not, missingId still holds menu_lock when the checks fall through.
                int missingId = R.id.ll_container;
                if (((LinearLayout) ViewBindings.findChildViewById(viewBinding, R.id.ll_container)) != null) {
                    missingId = R.id.menu_lock;
                    TextView menuLock = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.menu_lock);
                    if (menuLock != null) {
                        missingId = R.id.menu_share;
                        TextView menuShare = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.menu_share);
                        if (menuShare != null) {
                            missingId = R.id.menu_theme;
                            TextView menuTheme = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.menu_theme);
                            if (menuTheme != null) {
                                missingId = R.id.menu_unlock;
                                TextView menuUnlock = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.menu_unlock);
                                if (menuUnlock != null) {
                                    // The inflated root itself is cast to LinearLayout and used as
                                    // popup content. The ll_container lookup above only confirms
                                    // that child exists.
                                    LinearLayout linearLayout = (LinearLayout) viewBinding;
                                    MeasuredPopupWindow measuredPopupWindow = new MeasuredPopupWindow(activity6, linearLayout);
                                    // Theme and unlock use PopMenuClickListener with codes 3 and
                                    // 4, while lock and share use VoiceSeatPopMenuListener with
                                    // codes 3 and 4. All four entries share the same
                                    // RoomMenuListener and the same popup window.
                                    menuTheme.setOnClickListener(new PopMenuClickListener(roomMenuListener, measuredPopupWindow, 3));
                                    menuLock.setOnClickListener(new VoiceSeatPopMenuListener(roomMenuListener, measuredPopupWindow, 3));
                                    // Only one of lock / unlock is offered, depending on the room's current state.
                                    menuLock.setVisibility(locked ? 8 : 0);
                                    menuUnlock.setOnClickListener(new PopMenuClickListener(roomMenuListener, measuredPopupWindow, 4));
                                    menuUnlock.setVisibility(locked ? 0 : 8);
                                    menuShare.setOnClickListener(new VoiceSeatPopMenuListener(roomMenuListener, measuredPopupWindow, 4));
                                    // Anchored to the clicked view with offsets of -42 dp and 2
                                    // dp, each converted to pixels by AppUtils.dipToPx.
                                    measuredPopupWindow.showAsDropDown(view, AppUtils.dipToPx(Integer.valueOf(-42)), AppUtils.dipToPx(Integer.valueOf(2)), 51);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returned null. getResourceName turns
                // missingId into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(missingId)));
            case 6:
                LantaRenActivity activity7 = this.activity;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String centerId4 = String.valueOf(activity7.roomId);
                String refer4 = activity7.getLantaRenViewModel().getRole();
                new ReportBuilder().eventName("room_share_click").itemId(centerId4).refer(refer4).actionParam("").label("")
                        .extra("").extra1("").extra2("").extra3("").send();
                // Share text is the pop_share_tips string (empty if the lookup yields null), then
                // one space, then the result of invoking WebUrls.shareUrl, cast to
                // ShareUrlProvider, with the room system id text.
                StringBuilder sb = new StringBuilder();
                String tips = FwApp.appContext.getResources().getString(R.string.pop_share_tips);
                StringBuilder shareTextBuilder = sb.append(tips != null ? tips : "").append(' ');
                kotlin.jvm.functions.Function1<String, String> function1 = WebUrls.shareUrl;
                RoomInfo value4 = activity7.getLantaRenViewModel().roomInfo.getValue();
                if (value4 == null) {
                    return;
                }
                String roomSystemId = String.valueOf(value4.roomSystemId);
                String shareText = shareTextBuilder.append((String) ((ShareUrlProvider) function1).invoke(roomSystemId)).toString();
                ShareDialogFragment.Companion companion = ShareDialogFragment.companion;
                // roomInfo is read a second time for the dialog's id argument, separately from the
                // read used to build the URL text.
                RoomInfo roomInfo = activity7.getLantaRenViewModel().roomInfo.getValue();
                DensityUtils.showDialog(activity7, companion.newInstance(shareText, String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId)), null, 2);
                return;
            default:
                LantaRenActivity activity8 = this.activity;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The selected state of ivMuteAll is the stored mute state. The new value,
                // !isSelected, goes to the icon, to TRTC and to the view model, so all three stay
                // in step. Example: an unselected icon becomes selected and all remote audio is
                // muted.
                boolean isSelected = activity8.getBinding().btnMute.isSelected();
                activity8.getBinding().btnMute.setSelected(!isSelected);
                TRTCVoiceRoom trtcRoom = activity8.getTrtcRoom();
                // Without a TRTC room only the icon and the view model flag change.
                if (trtcRoom != null) {
                    trtcRoom.muteAllRemoteAudio(!isSelected);
                }
                activity8.getLantaRenViewModel().setAllUserMute(!isSelected);
                String centerId5 = String.valueOf(activity8.roomId);
                String refer5 = activity8.getLantaRenViewModel().getRole();
                String muteState;
                // The report records the new state: a previously selected icon means this click
                // unmutes, reported as "sound". Otherwise the click mutes, reported as "mute".
                if (isSelected) {
                    muteState = "sound";
                } else {
                    muteState = "mute";
                }
                new ReportBuilder().eventName("room_mute_click").itemId(centerId5).refer(refer5).actionParam("").label("")
                        .extra(muteState).extra1("").extra2("").extra3("").send();
                return;
        }
    }
}
