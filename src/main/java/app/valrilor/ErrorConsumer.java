/*
 * Handles errors from ValriLorManager's RxBus subscriptions by subscribing again. Type 0 restores
 * the start-event stream and any other value restores the message stream, because an Rx stream
 * that has signalled an error delivers nothing more.
 */
package app.valrilor;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final int type;

    public final ValriLorManager owner;

    public ErrorConsumer(ValriLorManager owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void accept(Object throwable) {
        switch (type) {
            case 0: {
                Throwable error = (Throwable) throwable;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The throwable is cast but not logged or inspected.
                owner.subscribeStart();
                return;
            }
            default: {
                Throwable error = (Throwable) throwable;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.subscribeMessage();
                return;
            }
        }
    }
}
