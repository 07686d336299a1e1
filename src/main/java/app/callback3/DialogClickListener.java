/*
 * Runs one of seven dialog-button actions, chosen by the kin value that each constructor fixes
 * along with the two objects it stores. onClick casts first and second back to the types that
 * constructor took, so a listener only works for the branch its constructor chose. The branches
 * cover diamond exchanges, switching room type with a kick report, kicking a user from a mini card
 * or a profile, posting a room-system event from a web page, and opening a message link.
 */
package app.callback3;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;

import com.fentedex.news.adapter.UserMessageAdapter;
import com.fentedex.news.data.Message;
import com.netease.plugin.webcontainer.activities.JsWebView;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.MiniCardUserBean;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardViewModel;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;

import kotlinx.coroutines.Dispatchers;
import app.model3.LowVersionUserList;
import app.profile.KickOutAction;
import app.profile.KickUserContinuation;
import app.profile.UnJoinRoomContinuation;
import app.util5.RxBus;
import app.util9.ServiceLocator;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.GlobalScope;
import event.RoomSystemEvent;
import kotlin.Pair;

import java.util.Objects;

/**
 * Dialog button handler shared by several screens; {@code kin} selects the action.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector set once by each constructor: 0 message, 1 web page, 2 profile kick, 3 mini
     * card kick, 4 room type, 5 diamonds, 6 red diamonds.
     */
    public final int kin;
    /**
     * Holds the first constructor argument as an Object, cast back in onClick according to kin;
     * second holds the other argument the same way.
     */
    public final Object first;
    public final Object second;

    public DialogClickListener(Message message, UserMessageAdapter.UserMessageViewHolder userMessageViewHolder) {
        this.kin = 0;
        this.first = message;
        this.second = userMessageViewHolder;
    }

    public DialogClickListener(MiniUserCardDialogFragment miniUserCardDialogFragment, MiniCardUserBean miniCardUserBean) {
        this.kin = 3;
        this.first = miniUserCardDialogFragment;
        this.second = miniCardUserBean;
    }

    public DialogClickListener(RoomTypeListFragment roomTypeListFragment, Pair liveVersionInfo) {
        this.kin = 4;
        this.first = roomTypeListFragment;
        this.second = liveVersionInfo;
    }

    public DialogClickListener(DiamondsFragment diamondsFragment, DiamondList.DiamondExchange exchange) {
        this.kin = 5;
        this.first = diamondsFragment;
        this.second = exchange;
    }

    public DialogClickListener(RedDiamondsFragment redDiamondsFragment, DiamondList.DiamondExchange exchange) {
        this.kin = 6;
        this.first = redDiamondsFragment;
        this.second = exchange;
    }

    public DialogClickListener(Long l, ItemProfileViewModel itemProfileViewModel) {
        this.kin = 2;
        this.first = l;
        this.second = itemProfileViewModel;
    }

    public DialogClickListener(String string, WebView webView) {
        this.kin = 1;
        this.first = string;
        this.second = webView;
    }

    /**
     * The button index n is never read, so every button on the dialog triggers the same action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kin) {
            // Reached for kin 6, the only constructor value that no case lists. The dialog is
            // dismissed before the exchange is requested, and the price is passed as its decimal
            // string.
            default: {
                RedDiamondsFragment fragment = (RedDiamondsFragment) this.first;
                DiamondList.DiamondExchange exchange = (DiamondList.DiamondExchange) this.second;
                dialogInterface.dismiss();
                fragment.getViewModel().redDiamondExchange(exchange, null, String.valueOf(exchange.getPrice()));
                return;
            }
            // Follows the same order as the red diamond branch, using the diamonds view model:
            // dismiss, then exchange with the price as a string.
            case 5: {
                DiamondsFragment fragment = (DiamondsFragment) this.first;
                DiamondList.DiamondExchange exchange = (DiamondList.DiamondExchange) this.second;
                dialogInterface.dismiss();
                fragment.getViewModel().diamondsExchange(exchange, null, String.valueOf(exchange.getPrice()));
                return;
            }
            case 4: {
                RoomTypeListFragment fragment = (RoomTypeListFragment) this.first;
                Pair versionInfo = (Pair) this.second;
                // The room type is switched before the dialog closes and before the kick report is
                // sent.
                fragment.createRoom(true);
                dialogInterface.dismiss();
                ReportBuilder builder = new ReportBuilder().eventName("live_version_kick_click")
                        .actionParam("kick_out");
                // versionInfo's second value must be a LowVersionUserList here, or the cast throws;
                // a missing count makes the report extra null, as in the dialog's show report.
                Integer count = ((LowVersionUserList) versionInfo.getSecond()).getCount();
                ReportBuilder withExtra = builder.extra(count == null ? null : count.toString());
                RoomInfo info = fragment.getRoomInfo();
                // With no room info the item id becomes the string "null", because String.valueOf
                // receives a null object; the room id in the mini card branch follows the same
                // rule.
                withExtra.itemId(String.valueOf(info != null ? info.roomSystemId : null)).send();
                return;
            }
            case 3: {
                MiniUserCardDialogFragment fragment = (MiniUserCardDialogFragment) this.first;
                MiniCardUserBean miniBean = (MiniCardUserBean) this.second;
                MiniUserCardViewModel model = fragment.getMiniUserCardViewModel();
                RoomInfo info = fragment.getRoomInfo();
                String roomId = String.valueOf(info == null ? null : info.roomSystemId);
                String userId = miniBean.getUserId();
                KickOutAction callback = new KickOutAction(fragment);
                // Throws if the card returns no view model, before any kick work starts.
                Objects.requireNonNull(model);
                // Without a user id the callback gets FALSE at once and no coroutine is launched.
                // Otherwise the leave-room work runs on the IO dispatcher in the app-wide scope
                // and reports its result through the callback.
                if (userId == null) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    CoroutineBuilders.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null,
                            new UnJoinRoomContinuation(roomId, userId, callback, null), 2, null);
                }
                // Both the card and the dialog close right away, without waiting for the launched
                // work to finish.
                fragment.dismissAllowingStateLoss();
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                Long userId = (Long) this.first;
                ItemProfileViewModel viewModel = (ItemProfileViewModel) this.second;
                // A null user id skips the kick, and the dialog is dismissed either way. The
                // coroutine runs in the view model's scope, so clearing that view model cancels
                // it.
                if (userId != null) {
                    long longValue = userId.longValue();
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new KickUserContinuation(longValue, viewModel, userId, null), 3, null);
                }
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                String payload = (String) this.first;
                WebView webView = (WebView) this.second;
                dialogInterface.dismiss();
                RxBus bus = RxBus.SingletonHolder.INSTANCE;
                // Publishes a RoomSystemEvent carrying the stored string on the bus, then closes
                // the page; webView must be a JsWebView or the cast throws.
                bus.bus.onNext(new RoomSystemEvent(payload));
                ((JsWebView) webView).onClose();
                return;
            }
            case 0: {
                Message message = (Message) this.first;
                UserMessageAdapter.UserMessageViewHolder holder = (UserMessageAdapter.UserMessageViewHolder) this.second;
                // The URI opens only when the locator returns a router, but the view holder is
                // reports the click in every case.
                UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (router != null) {
                    router.openUri(message.detail.info.directUrl, null);
                }
                holder.reportClick(message);
                return;
            }
        }
    }
}
