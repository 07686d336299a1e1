/*
 * Runs after a room join. It marks the profile as followed and joined, shows a welcome toast,
 * publishes a BalanceEvent on the shared bus and reports a join_room event for the room.
 */
package app.profile;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel;

import java.util.concurrent.ThreadPoolExecutor;

import app.util5.RxBus;
import app.util5.ToastUtils;
import event.BalanceEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JoinRoomAction extends Lambda implements Function0 {
    public final ItemProfileViewModel model;
    public final Long roomId;

    public JoinRoomAction(ItemProfileViewModel model, Long roomId) {
        super(0);
        this.model = model;
        this.roomId = roomId;
    }

    @Override
    public Object invoke() {
        // postValue hands both updates to the main thread, so this may be called from any thread.
        model.followState.postValue(true);
        model.joinState.postValue(true);

        ToastUtils.showToastRes(com.galviza.britenex.R.string.pop_welcome_member);

        ThreadPoolExecutor executor = RxBus.ioPool;
        RxBus bus = RxBus.SingletonHolder.INSTANCE;
        BalanceEvent event = new BalanceEvent();
        bus.bus.onNext(event);

        // A null room id becomes the text "null" in the report.
        String id = String.valueOf(roomId);
        new ReportBuilder().eventName("join_room").itemId(id).send();
        return Unit.INSTANCE;
    }
}
