/*
 * Routes RxBus events to ValriLorManager according to type. With 0 the item is a
 * ValriLorStartEvent and the manager's busy flag is released. Any other value treats it as a
 * ValriLorMessage whose model is enqueued. ValriLorManager subscribes with 0 for start events and
 * 1 for messages.
 */
package app.valrilor;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer {

    public final int type;

    public final ValriLorManager owner;

    public ActionConsumer(ValriLorManager owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        switch (type) {
            case 0: {
                // The cast throws ClassCastException if type does not match the stream subscribed.
                // The event itself is not read.
                ValriLorStartEvent event = (ValriLorStartEvent) object;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.releaseLock();
                return;
            }
            default: {
                ValriLorMessage message = (ValriLorMessage) object;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.enqueue(message.model);
                return;
            }
        }
    }
}
