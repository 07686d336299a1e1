/*
 * Routes events from several screens through one consumer class. Each constructor stores its
 * target with a matching dispatchKind, and accept casts the target and the incoming event to the
 * types that kind expects. The branches dismiss dialogs when a room event matches the shown room,
 * refresh a list row, banner or code input, show a reward dialog, finish an activity, hand off a
 * payment step or act on a permission result. An event of the wrong type for its kind fails with
 * ClassCastException.
 */
package app.observer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.func.lantaren.data.ForbiddenUserInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListAdapter;
import com.galviza.func.lantaren.widget.BannerWidget;
import com.galviza.login.fragment.VerifyCodeFragment;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.SmsInputView;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.viewmodel.PayViewModel;
import com.zhihu.matisse.ui.MatisseFragment;

import java.util.Objects;
import picker.MatisseMimeTypes;

import app.profile.DismissClickListener;
import app.ui.action.ViewActionRunnable;
import app.wallet.coin.PayDelayCoroutine;
import events.IntEvent;
import events.PkSeatsUpdate;
import events.RoomInfoUpdate;
import events.UserStringEvent;
import io.reactivex.functions.Consumer;
import lantaren.request.CountRequest;
import lantaren.request.OptionsRequest;

public final class RoomEventConsumer implements Consumer {

    /**
     * Only the chosen constructor sets this, to a value from 0 to 9, so it always agrees with the
     * runtime type of target.
     */
    public final int dispatchKind;
    public final Object target;

    public RoomEventConsumer(RoomEffectFragment roomEffectFragment) {
        this.dispatchKind = 0;
        this.target = roomEffectFragment;
    }

    public RoomEventConsumer(PasswordCheckFragment passwordCheckFragment) {
        this.dispatchKind = 1;
        this.target = passwordCheckFragment;
    }

    public RoomEventConsumer(RoomSettingFragment roomSettingFragment) {
        this.dispatchKind = 2;
        this.target = roomSettingFragment;
    }

    public RoomEventConsumer(RoomForbiddenListAdapter roomForbiddenListAdapter) {
        this.dispatchKind = 3;
        this.target = roomForbiddenListAdapter;
    }

    public RoomEventConsumer(BannerWidget bannerWidget) {
        this.dispatchKind = 4;
        this.target = bannerWidget;
    }

    public RoomEventConsumer(VerifyCodeFragment verifyCodeFragment) {
        this.dispatchKind = 5;
        this.target = verifyCodeFragment;
    }

    public RoomEventConsumer(AristocracyParentFragment aristocracyParentFragment) {
        this.dispatchKind = 6;
        this.target = aristocracyParentFragment;
    }

    public RoomEventConsumer(DialogPopFragment dialogPopFragment) {
        this.dispatchKind = 7;
        this.target = dialogPopFragment;
    }

    public RoomEventConsumer(PayViewModel payViewModel) {
        this.dispatchKind = 8;
        this.target = payViewModel;
    }

    public RoomEventConsumer(MatisseFragment matisseFragment) {
        this.dispatchKind = 9;
        this.target = matisseFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (dispatchKind) {
            case 0: {
                RoomEffectFragment fragment = (RoomEffectFragment) target;
                PkSeatsUpdate event = (PkSeatsUpdate) obj;
                RoomInfo roomInfo = fragment.getLantaRenViewModel().roomInfo.getValue();
                // Objects.equals treats two nulls as equal, so an event without a room id also
                // dismisses when no room info is loaded.
                if (Objects.equals(event.id, roomInfo != null ? roomInfo.roomSystemId : null)) {
                    fragment.dismissAllowingStateLoss();
                }
                return;
            }
            case 1: {
                PasswordCheckFragment fragment = (PasswordCheckFragment) target;
                IntEvent event = (IntEvent) obj;
                // events sent by this dialog itself are ignored
                if (event.count != fragment.hashCode()) {
                    fragment.dismiss();
                }
                return;
            }
            case 2: {
                RoomSettingFragment fragment = (RoomSettingFragment) target;
                RoomInfoUpdate event = (RoomInfoUpdate) obj;
                Long roomSystemId = event.roomInfo.roomSystemId;
                RoomInfo roomInfo = fragment.roomInfo;
                // Only updates for the room this screen shows are applied, with the same rule as
                // kind 0 that two nulls match.
                if (Objects.equals(roomSystemId, roomInfo != null ? roomInfo.roomSystemId : null)) {
                    fragment.bindRoomInfo(event.roomInfo);
                }
                return;
            }
            case 3: {
                RoomForbiddenListAdapter adapter = (RoomForbiddenListAdapter) target;
                UserStringEvent event = (UserStringEvent) obj;
                // Failed events and events for another room are ignored.
                if (event.enabled) {
                    RoomInfo roomInfo = adapter.roomInfo;
                    if (Objects.equals(event.id, roomInfo == null ? null : roomInfo.roomSystemId)) {
                        int itemCount = adapter.getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            ForbiddenUserInfo item = (ForbiddenUserInfo) adapter.peek(i);
                            // A null item compares as a null user id, so it matches an event whose
                            // userId is null.
                            if (Objects.equals(item == null ? null : item.getUserId(), event.name)) {
                                // Only the first matching row schedules the refresh, 200 ms later
                                // on the adapter's handler, and the method then returns; when no
                                // row matches, nothing happens.
                                adapter.handler.postDelayed(new ViewActionRunnable(adapter), 200L);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
            case 4: {
                BannerWidget widget = (BannerWidget) target;
                String bannerKey = widget.getArguments() != null ? widget.getArguments().getString("pos") : null;
                // Without a banner key nothing is reloaded; the event's content is unused.
                if (bannerKey != null) {
                    widget.getViewModel().requestData(bannerKey);
                }
                return;
            }
            case 5:
                SmsInputView smsInputView = ((VerifyCodeFragment) target).getBinding().codeInput;
                // Empties the entered code and redraws the input so that the cleared code is
                // shown.
                smsInputView.code.setLength(0);
                smsInputView.invalidate();
                break;
            case 6: {
                Fragment fragment = (AristocracyParentFragment) target;
                CountRequest request = (CountRequest) obj;
                // Skipped when the fragment has no context, since inflating the layout and
                // building the dialog both need one.
                if (fragment.getContext() != null) {
                    View view = fragment.getLayoutInflater().inflate(R.layout.layout_dialog_clock_in, null, false);
                    TextView balanceView = (TextView) ViewBindings.findChildViewById(view, R.id.balance);
                    // The balance view is required; if the layout lacks it, this throws at once
                    // with the resource name.
                    if (balanceView == null) {
                        String message = "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.balance));
                        throw new NullPointerException(message);
                    }
                    ConstraintLayout layout = (ConstraintLayout) view;
                    Integer count = request.count;
                    if (count != null) {
                        // With count 3 the label reads "x3"; a null count leaves the layout's own
                        // text.
                        balanceView.setText("x" + count);
                    }
                    Context context = fragment.getContext();
                    CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
                    builder.context = context;
                    builder.title = fragment.getString(R.string.successfully_collected);
                    builder.customView = layout;
                    // The positive button shows the ok string and uses
                    // DismissClickListener.INSTANCE.
                    DismissClickListener positiveListener = DismissClickListener.dismissOnly;
                    Context textContext = builder.context;
                    Objects.requireNonNull(textContext);
                    builder.positiveText = textContext.getText(R.string.ok);
                    builder.positiveListener = positiveListener;
                    Context dialogContext = builder.context;
                    Objects.requireNonNull(dialogContext);
                    CommonDialog dialog = new CommonDialog(dialogContext, null);
                    dialog.params = builder;
                    // Cancelling by back press and by outside touch both follow
                    // builder.cancelable, which this branch never sets.
                    dialog.setCancelable(builder.cancelable);
                    dialog.setCanceledOnTouchOutside(builder.cancelable);
                    dialog.setOnCancelListener(null);
                    dialog.setOnDismissListener(builder.onDismissListener);
                    DialogInterface.OnShowListener showListener = builder.onShowListener;
                    if (showListener != null) {
                        dialog.setOnShowListener(showListener);
                    }
                    dialog.show();
                }
                return;
            }
            case 7: {
                Fragment fragment = (DialogPopFragment) target;
                // Finishes the host activity while the fragment is attached; otherwise nothing
                // happens.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 8: {
                PayViewModel payViewModel = (PayViewModel) target;
                OptionsRequest request = (OptionsRequest) obj;
                // Hands a PayDelayCoroutine for this view model and request to it.g_2.f together
                // with viewModelScope, whose work is cancelled when the view model is cleared.
                it.g_2.f(ViewModelKt.getViewModelScope(payViewModel), null, null, new PayDelayCoroutine(payViewModel, request, null), 3, null);
                return;
            }
            default: {
                MatisseFragment fragment = (MatisseFragment) target;
                Boolean granted = (Boolean) obj;
                Context context = fragment.getContext();
                // true reports the click and then acts; false only shows a toast.
                if (granted) {
                    // The action parameter is "video" when the config's MIME types hold every video
                    // type, otherwise "photo"; the same test picks c or b below.
                    AnalyticsReporter.report(new Report.Builder()
                            .action("click")
                            .actionParam(fragment.config.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes()) ? "video" : "photo")
                            .refer("post_capture")
                            .build());
                    // Skipped when the capture manager is null or the fragment has no context; both calls
                    // pass 24.
                    if (fragment.captureManager != null && context != null) {
                        if (fragment.config.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes())) {
                            fragment.captureManager.dispatchVideoCaptureIntent(context, 24);
                        } else {
                            fragment.captureManager.dispatchCaptureIntent(context, 24);
                        }
                    }
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(
                            context,
                            fragment.getString(R.string.matisse_premisson),
                            1
                    ).show();

                }
                return;
            }
        }

    }
}
