/*
 * Serves as one dialog button callback for eight unrelated confirmations. Each constructor records
 * a kind code plus two objects, and onClick switches on that code, casts the two objects back to
 * the types that constructor took, and runs the matching action. The pairing of kind with
 * constructor is the only thing keeping those casts valid, so a new case needs both a new
 * constructor and a matching branch. Kinds 1, 2, 6, 7, 8 and 9 call dismiss on the dialog here.
 * Kinds 0, 3 and 5 do not (the add-friend confirm that was kind 4 runs inside TUIC2CChatViewModel).
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.TribeJoinManager;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;
import com.melnorix.user.ui.UserCenterFragment;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.VersionData;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.update.AppUpdateChecker;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.fragment.GameCoinsFragment;

import app.tribe.TribeJoinListener;
import app.user.UserInfoService;
import app.usercenter.UserCenterClickableEnabler;
import app.usercenter.UserCenterClickableEnablerAlt;
import app.profile.UnfollowRoomContinuation;
import kotlin.Pair;
import app.lantaren.coroutine.JoinRoomCoroutine;
import app.model3.LowVersionUserList;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog confirmation this listener handles.
    public final int kind;
    /**
     * First constructor argument, stored untyped; its real type depends on kind and is recovered
     * by a cast in onClick.
     */
    public final Object target;
    /**
     * Second constructor argument, cast back in onClick according to kind.
     */
    public final Object arg;

    public ConfirmClickListener(Pair versionInfo, RoomTypeListFragment fragment) {
        this.kind = 7;
        this.target = versionInfo;
        this.arg = fragment;
    }

    /**
     * Kinds 8 and 6 both take a Long first, so which constructor is chosen depends only on the
     * static type of the second argument.
     */
    public ConfirmClickListener(Long targetId, Function0 callback) {
        this.kind = 8;
        this.target = targetId;
        this.arg = callback;
    }

    public ConfirmClickListener(Long targetId, ItemProfileViewModel viewModel) {
        this.kind = 6;
        this.target = targetId;
        this.arg = viewModel;
    }

    public ConfirmClickListener(GameCoinsFragment fragment, DiamondList.DiamondExchange exchange) {
        this.kind = 9;
        this.target = fragment;
        this.arg = exchange;
    }

    public ConfirmClickListener(AppUpdateChecker updateChecker, VersionData versionData) {
        this.kind = 5;
        this.target = updateChecker;
        this.arg = versionData;
    }

    public ConfirmClickListener(UserInfo userInfo, UserCenterFragment fragment) {
        this.kind = 1;
        this.target = userInfo;
        this.arg = fragment;
    }

    public ConfirmClickListener(ChatView chatView, ChatInfo chatInfo) {
        this.kind = 3;
        this.target = chatView;
        this.arg = chatInfo;
    }

    public ConfirmClickListener(TribeHomePageActivity activity, TribeInfo tribeInfo) {
        this.kind = 0;
        this.target = activity;
        this.arg = tribeInfo;
    }

    /**
     * Kind 2 defers an ordinary view click until the user confirms, replaying it with the same
     * view.
     */
    public ConfirmClickListener(View.OnClickListener clickListener, View view) {
        this.kind = 2;
        this.target = clickListener;
        this.arg = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the constructors set kind, so the default branch is reached only for kind 9.
        switch (this.kind) {
            case 0: {
                TribeHomePageActivity activity = (TribeHomePageActivity) this.target;
                TribeInfo tribeInfo = (TribeInfo) this.arg;
                // The presenter's own tribe info is what gets toggled; the tribeInfo argument only
                // supplies the id sent with the tribe_quit report.
                TribeHomePagePresenter presenter = (TribeHomePagePresenter) activity.mPresenter;
                TribeJoinManager.getInstance().toggleJoin(presenter.getTribeInfo(), new TribeJoinListener(presenter));
                AnalyticsReporter.report(new Report.Builder().action("tribe_quit").itemId(tribeInfo.id)
                        .refer("tribe_page").build());
                return;
            }
            case 1: {
                UserInfo userInfo = (UserInfo) this.target;
                UserCenterFragment fragment = (UserCenterFragment) this.arg;
                // The unfollow request is issued with two objects built from the fragment. The
                // dialog is dismissed right away, without waiting for the request to finish.
                UserInfoService.INSTANCE.unfollowUser(userInfo.getUserId(), "profile_folow",
                        new UserCenterClickableEnabler(fragment), new UserCenterClickableEnablerAlt(fragment));
                dialog.dismiss();
                return;
            }
            case 2: {
                View.OnClickListener clickListener = (View.OnClickListener) this.target;
                View view = (View) this.arg;
                // The forwarded click runs while the dialog is still showing; dismissal follows
                // it.
                clickListener.onClick(view);
                dialog.dismiss();
                return;
            }
            case 3:
                // Passes the stored view and chat info, together with the dialog and the button
                // index, to a static helper on ChatView; nothing is dismissed in this branch.
                ChatView.a((ChatView) this.target, (ChatInfo) this.arg, dialog, which);
                return;
            case 5: {
                AppUpdateChecker updateChecker = (AppUpdateChecker) this.target;
                VersionData versionData = (VersionData) this.arg;
                // The update event is sent first; the version's url is then opened with the
                // application context from FwApp, not an activity.
                new ReportBuilder().eventName("force_update_ok").send();
                updateChecker.openUrlInBrowser(FwApp.appContext, versionData.url);
                return;
            }
            case 6: {
                Long targetId = (Long) this.target;
                ItemProfileViewModel viewModel = (ItemProfileViewModel) this.arg;
                // A null id starts nothing, but the dialog is still dismissed below.
                if (targetId != null) {
                    long idValue = targetId.longValue();
                    // viewModelScope ties the work to the view model, so it ends when the view
                    // model is cleared. The continuation gets both the unboxed and the boxed id.
                    it.g_2.f(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new UnfollowRoomContinuation(idValue, viewModel, targetId, null), 3, null);
                }
                dialog.dismiss();
                return;
            }
            case 7: {
                Pair versionInfo = (Pair) this.target;
                RoomTypeListFragment fragment = (RoomTypeListFragment) this.arg;
                // The dialog closes before the report is built, so reporting does not delay the
                // close.
                dialog.dismiss();
                ReportBuilder builder = new ReportBuilder().eventName("live_version_kick_click").actionParam("tip");
                // A null count leaves the report's extra null instead of a number string.
                Integer count = ((LowVersionUserList) versionInfo.getSecond()).getCount();
                ReportBuilder builderWithExtra = builder.extra(count == null ? null : count.toString());
                RoomInfo roomInfo = fragment.getRoomInfo();
                // With no room info, String.valueOf receives a null reference and the item id
                // becomes the text "null".
                builderWithExtra.itemId(String.valueOf(roomInfo != null ? roomInfo.roomSystemId : null)).send();
                return;
            }
            case 8: {
                Long targetId = (Long) this.target;
                Function0 callback = (Function0) this.arg;
                if (targetId != null) {
                    long idValue = targetId.longValue();
                    // Unlike kind 6, this work is not bound to a view model scope; the callback
                    // travels inside JoinRoomCoroutine.
                    it.g_2.f(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new JoinRoomCoroutine(idValue, callback, null), 2, null);
                }
                dialog.dismiss();
                return;
            }
            default: {
                GameCoinsFragment fragment = (GameCoinsFragment) this.target;
                DiamondList.DiamondExchange exchange = (DiamondList.DiamondExchange) this.arg;
                dialog.dismiss();
                // The price is passed as text, for example a price of 100 becomes "100", with a
                // null second argument.
                fragment.getViewModel().gameCoinsExchange(exchange, null, String.valueOf(exchange.getPrice()));
                return;
            }
        }
    }
}
