/*
 * Runs the server-side action a user confirmed in a dialog raised from a mini user card, choosing
 * the branch by `action`. Branches 0 and 1 read the room id and target user id from the shared
 * `MiniUserCardDialogFragment`. They then launch `SetAdminContinuation` or `BanMicCoroutine` on
 * `Dispatchers.IO`, each given a callback built around the same fragment. Branch 2 unfollows the
 * user through `UserInfoService`. Any other value posts `blockUser` through Retrofit and observes
 * the reply with `C2CChatObserver`. Every branch dismisses the dialog without waiting for the
 * result, so outcomes reach the fragment only through those callbacks and observers.
 */
package app.profile;

import android.content.DialogInterface;

import kotlinx.coroutines.Dispatchers;
import app.user.NoOpAction;
import app.user.UserInfoService;
import app.util5.PoolToMainTransformer;
import app.util5.RxBus;
import com.galviza.audiolive.common.network.IApi;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardViewModel;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import network.RetrofitHolder;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class MiniCardActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0, 1 and 2 have their own cases and every other value falls to the
     * block-user branch.
     */
    public final int action;
    /**
     * Card the action acts on. The same instance supplies the ids and is passed to each callback,
     * so callbacks update the card that raised the dialog.
     */
    public final MiniUserCardDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (action) {
            case 0: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                // Throws if no fragment was given, before any id is read or request started.
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                MiniUserCardViewModel miniUserCardViewModel = miniUserCardDialogFragment.getMiniUserCardViewModel();
                RoomInfo roomInfo = miniUserCardDialogFragment.getRoomInfo();
                // `String.valueOf` on an absent room gives the four-character string "null", not a
                // Java null. For example, roomSystemId 12345 becomes "12345", while a missing
                // RoomInfo still sends "null" to the coroutine.
                String roomId = String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId);
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                String userId;
                if (extraInfo == null) {
                    userId = null;
                } else {
                    userId = extraInfo.getUserId();
                }
                AdminStatusBinder callback = new AdminStatusBinder(miniUserCardDialogFragment);
                // Fails with NullPointerException before anything is launched if the card has no
                // view model.
                Objects.requireNonNull(miniUserCardViewModel);
                if (userId == null) {
                    // Without a target user the request is reported as failed right away
                    callback.invoke(Boolean.FALSE);
                } else {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // The request runs off the main thread. `AdminStatusBinder` receives its
                    // outcome, just as it receives FALSE above when there is no user id.
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), null,
                            new SetAdminContinuation(roomId, userId, callback, null), 2, null);
                }
                // The dialog and the card close at once, before the request returns.
                // `dismissAllowingStateLoss` lets the card close even after its state was saved.
                dialogInterface.dismiss();
                miniUserCardDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                MiniUserCardViewModel miniUserCardViewModel = miniUserCardDialogFragment.getMiniUserCardViewModel();
                RoomInfo roomInfo = miniUserCardDialogFragment.getRoomInfo();
                String roomId = String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId);
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                String userId;
                if (extraInfo == null) {
                    userId = null;
                } else {
                    userId = extraInfo.getUserId();
                }
                AdminAssignAction callback = new AdminAssignAction(miniUserCardDialogFragment);
                Objects.requireNonNull(miniUserCardViewModel);
                if (userId == null) {
                    // With no target user, the callback gets FALSE at once and no coroutine
                    // starts.
                    callback.invoke(Boolean.FALSE);
                } else {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), null,
                            new BanMicCoroutine(roomId, userId, callback, null), 2, null);
                }
                dialogInterface.dismiss();
                miniUserCardDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                UserInfoService userInfoService = UserInfoService.INSTANCE;
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                String userId;
                // A missing extra info or user id becomes the empty string, so `unfollowUser`
                // always receives a non-null id.
                if (extraInfo == null || (userId = extraInfo.getUserId()) == null) {
                    userId = "";
                }
                userInfoService.unfollowUser(userId, "room_profile_folow_click",
                        new HideProgressAction(miniUserCardDialogFragment), NoOpAction.INSTANCE);
                // Only the confirmation dialog is closed here. The card stays open, so
                // `HideProgressAction` can still update it.
                dialogInterface.dismiss();
                return;
            }
            default: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                // The dialog closes before the request is sent. The card itself is left open.
                dialogInterface.dismiss();
                HashMap<String, String> hashMap = new HashMap<>();
                // The request body is a one-entry map keyed "userId", filled from `getUserId2`
                // rather than from the extra info the other branches use.
                hashMap.put("userId", miniUserCardDialogFragment.getUserId2());
                Observable observable = RetrofitHolder.createService(IApi.class).blockUser(hashMap);
                ThreadPoolExecutor executor = RxBus.ioPool;
                // `PoolToMainTransformer` is applied before subscribing, and `C2CChatObserver`
                // receives the result with the card.
                observable.compose(PoolToMainTransformer.INSTANCE)
                        .subscribe(new C2CChatObserver(miniUserCardDialogFragment));
                return;
            }
        }
    }

    /**
     * No range check on `action`: any value other than 0, 1 or 2 reaches the block-user branch.
     */
    public MiniCardActionClickListener(MiniUserCardDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
