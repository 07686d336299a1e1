/*
 * Handles toolbar and panel clicks for a LantaRenActivity. Each listener is fixed to one action
 * by actionIndex, and onClick dispatches on it to open the gift record, IM, room effect, gift
 * list, room type, announcement or rank screens, or to leave the room. Each action first passes a
 * ClickUtils check, and most then send a ReportBuilder event tagged with the room id and the
 * user's role before opening anything. Room data is read from the view model's roomInfo live data
 * at click time, so each screen gets the state current at the tap.
 */
package app.lantaren.jobs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import app.profile.DialogDismissClickListener;
import router.Router;
import app.ui.DensityUtils;
import app.util5.ClickUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.GiftRecordFragment;
import com.galviza.func.lantaren.ui.popwidget.ImPopFragment;
import com.galviza.func.lantaren.ui.popwidget.RankDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.britenex.R;
import com.galviza.ui_component.photoClip.SelectPhotoManager;
import login3.TouristLogin;

   public final class RoomToolbarClickListener implements View.OnClickListener {
        /**
         * Values 0 to 6 pick an action; any other index, including a negative one, falls to the
         * default rank branch.
         */
        public final int actionIndex;
        public final LantaRenActivity activity;

        /**
         * Called when a view has been clicked.
         *
         * @param view The view that was clicked.
         */
        @Override 
        public final void onClick(View view) {
            switch (this.actionIndex) {
                case 0: {
                    LantaRenActivity activity = this.activity;
                    if (!ClickUtils.isFastClick()) {
                        GiftRecordFragment giftRecordFragment = new GiftRecordFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("ARG_ROOM_ID", activity.roomId);
                        giftRecordFragment.setArguments(bundle);
                        // The fragment gets the room id under ARG_ROOM_ID and is added through
                        // DensityUtils.addFragment instead of being shown as a dialog.
                        DensityUtils.addFragment(activity, giftRecordFragment, null, 2);
                        break;
                    }
                    break;
                }
                case 1: {
                    FragmentActivity fragmentActivity = this.activity;
                    if (!ClickUtils.isFastClick()) {
                        ImPopFragment imPopFragment = new ImPopFragment();
                        // Any exception from show is caught and ignored, so a failed show leaves
                        // the click with no effect and does not propagate.
                        try {
                            imPopFragment.show(fragmentActivity.getSupportFragmentManager(), "imPop");
                            break;
                        } catch (Exception ignored) {
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    LantaRenActivity activity2 = this.activity;
                    if (!ClickUtils.isFastClick()) {
                        String roomIdText = String.valueOf(activity2.roomId);
                        // The role from the view model fills the refer field of the report.
                        String role = activity2.getLantaRenViewModel().getRole();
                        ReportBuilder builder = new ReportBuilder().eventName("room_romeffect_click");
                        // Only itemId and refer carry data; the other report fields are sent as
                        // empty strings. The other branches repeat this chain with their own event
                        // name.
                        ReportBuilder report = builder.itemId(roomIdText).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("");
                        report.send();
                        SelectPhotoManager selectPhotoManager = activity2.photoManager;
                        RoomEffectFragment roomEffectFragment = new RoomEffectFragment();
                        // The activity's photo manager is handed to the fragment before show, so
                        // the fragment works with the activity's instance.
                        roomEffectFragment.photoManager = selectPhotoManager;
                        roomEffectFragment.show(activity2.getSupportFragmentManager(), "");
                        break;
                    }
                    break;
                }
                case 3: {
                    LantaRenActivity activity3 = this.activity;
                    // This branch uses a 1500 ms window tied to the clicked view instead of
                    // isFastClick.
                    if (!ClickUtils.isFastDoubleClickWithin(view, 1500L)) {
                        String roomIdText = String.valueOf(activity3.roomId);
                        String role = activity3.getLantaRenViewModel().getRole();
                        ReportBuilder builder = new ReportBuilder().eventName("room_gift_center_click");
                        ReportBuilder report = builder.itemId(roomIdText).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("");
                        report.send();
                        // The second argument is 1 only when isMoreApp is true and
                        // useAccountCenter is false; otherwise it is 0. Example: isMoreApp true
                        // and useAccountCenter true give 0, and isMoreApp false gives 0.
                        activity3.showGiftListDialog(false, !TouristLogin.isMoreApp() || TouristLogin.useAccountCenter ? 0 : 1).show(activity3.getSupportFragmentManager(), "giftList");
                        break;
                    }
                    break;
                }
                case 4: {
                    LantaRenActivity activity4 = this.activity;
                    if (!ClickUtils.isFastClick()) {
                        String roomIdText = String.valueOf(activity4.roomId);
                        String role = activity4.getLantaRenViewModel().getRole();
                        ReportBuilder builder = new ReportBuilder().eventName("room_quite_click");
                        ReportBuilder report = builder.itemId(roomIdText).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("");
                        report.send();
                        // Leaving goes through onBackPressed, so it follows the same path as the
                        // system back button.
                        activity4.onBackPressed();
                        break;
                    }
                    break;
                }
                case 5: {
                    LantaRenActivity activity5 = this.activity;
                    RoomInfo currentRoom = activity5.getLantaRenViewModel().roomInfo.getValue();
                    // Only a known room whose owner is someone else is blocked
                    boolean allowed = !(currentRoom != null && !currentRoom.isOwner());
                    // With room info present and isOwner false, allowed is false and nothing
                    // happens; with no room info allowed is true. When allowed is false,
                    // isFastClick is not called because of the && short-circuit.
                    if (allowed && !ClickUtils.isFastClick()) {
                        String roomIdText = String.valueOf(activity5.roomId);
                        String role = activity5.getLantaRenViewModel().getRole();
                        ReportBuilder builder = new ReportBuilder().eventName("room_icon_click");
                        ReportBuilder report = builder.itemId(roomIdText).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("");
                        report.send();
                        // Opens BaseEmptyActivity by route, with routerStr naming the fragment
                        // route to show inside it. The room info travels in childBundle under
                        // ARG_ROOM_INFO and is null when no room is loaded.
                        Postcard withString = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomTypeListFragment");
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("ARG_ROOM_INFO", activity5.getLantaRenViewModel().roomInfo.getValue());
                        withString.withBundle("childBundle", bundle2).navigation(activity5);
                        break;
                    }
                    break;
                }
                case 6: {
                    LantaRenActivity activity6 = this.activity;
                    LantaRenActivity lantaRenActivity = activity6;
                    // Nothing happens until room info is loaded. roomInfo is read again below for
                    // the text and the role, so each read sees the value current at that moment.
                    if (!ClickUtils.isFastClick() && activity6.getLantaRenViewModel().roomInfo.getValue() != null) {
                        String roomIdText = String.valueOf(activity6.roomId);
                        String role = activity6.getLantaRenViewModel().getRole();
                        ReportBuilder builder = new ReportBuilder().eventName("room_annce_click");
                        ReportBuilder report = builder.itemId(roomIdText).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("");
                        report.send();
                        RoomInfo announcementRoom = activity6.getLantaRenViewModel().roomInfo.getValue();
                        String announcement = announcementRoom == null ? null : announcementRoom.announcement;
                        RoomInfo roleRoom = activity6.getLantaRenViewModel().roomInfo.getValue();
                        // A room that became null after the check counts as neither owner nor
                        // admin, so the read-only dialog is shown with a null message.
                        boolean isOwnerOrAdmin = roleRoom == null ? false : roleRoom.isOwnerOrAdmin();
                        if (!isOwnerOrAdmin) {
                            // Other users only get to read the announcement
                            CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                            // The activity serves as the dialog context. The requireNonNull calls
                            // below throw if that context is missing, before any dialog is
                            // created.
                            dialogParams.context = lantaRenActivity;
                            dialogParams.message = announcement;
                            dialogParams.title = lantaRenActivity.getText(R.string.announcement);
                            dialogParams.gravity = GravityCompat.START;
                            DialogDismissClickListener dialogDismissClickListener = DialogDismissClickListener.dismissAndNotify;
                            Context applicationContext = dialogParams.context;
                            Objects.requireNonNull(applicationContext);
                            dialogParams.positiveText = applicationContext.getText(R.string.ok);
                            dialogParams.positiveListener = dialogDismissClickListener;
                            Context context2 = dialogParams.context;
                            Objects.requireNonNull(context2);
                            CommonDialog commonDialog = new CommonDialog(context2, null);
                            commonDialog.params = dialogParams;
                            // Cancelable and the dismiss listener come from the DialogParams
                            // defaults, since this branch sets neither. The show listener is
                            // attached only when one is set.
                            commonDialog.setCancelable(dialogParams.cancelable);
                            commonDialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                            commonDialog.setOnCancelListener(null);
                            commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                            DialogInterface.OnShowListener showListener = dialogParams.onShowListener;
                            if (showListener != null) {
                                commonDialog.setOnShowListener(showListener);
                            }
                            commonDialog.show();
                            break;
                        } else {
                            // Owners and admins get the edit dialog instead, with the room under
                            // ARG_ROOM_INFO. It is skipped if this read finds no room.
                            RoomInfo room = activity6.getLantaRenViewModel().roomInfo.getValue();
                            if (room != null) {
                                EditAnnouncementDialog announcementDialog = new EditAnnouncementDialog();
                                Bundle bundle3 = new Bundle();
                                bundle3.putParcelable("ARG_ROOM_INFO", room);
                                announcementDialog.setArguments(bundle3);
                                announcementDialog.show(activity6.getSupportFragmentManager(), null);
                                break;
                            }
                        }
                    }
                    break;
                }
                default: {
                    LantaRenActivity activity7 = this.activity;
                    if (!ClickUtils.isFastClick()) {
                        String roomIdText = String.valueOf(activity7.roomId);
                        String role = activity7.getLantaRenViewModel().getRole();
                        ReportBuilder builder = new ReportBuilder().eventName("room_contrit_click");
                        ReportBuilder report = builder.itemId(roomIdText).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("");
                        report.send();
                        RoomInfo roomInfo = activity7.getLantaRenViewModel().roomInfo.getValue();
                        RankDialogFragment rankDialogFragment = new RankDialogFragment();
                        Bundle bundle4 = new Bundle();
                        // roomInfo is not checked in this branch and may be null, in which case
                        // the rank fragment gets a null roomInfo argument.
                        bundle4.putParcelable("roomInfo", roomInfo);
                        rankDialogFragment.setArguments(bundle4);
                        DensityUtils.addFragment(activity7, rankDialogFragment, null, 2);
                        break;
                    }
                    break;
                }
            }
        }

        public RoomToolbarClickListener(LantaRenActivity lantaRenActivity, int i) {
            this.actionIndex = i;

            // The switch has only a default label, so activity is set for every index.
            switch (i) {

                default:
                    this.activity = lantaRenActivity;
                    return;
            }

        }
    }
