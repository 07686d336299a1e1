/*
 * Carries one ValriLorModel over RxBus. ActionConsumer with type 1 passes it to
 * ValriLorManager.enqueue.
 */
package app.valrilor;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import app.util5.RxBus;

public final class ValriLorMessage extends RxBus.RxEvent {

    public final ValriLorModel model;

    public ValriLorMessage(ValriLorModel model) {
        this.model = model;
    }
}
