/*
 * RxBus event that wraps one ValriLorModel; the lucky pan consumers cast the received object to
 * this type and read model.
 */
package valrilor;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import app.util5.RxBus;

public final class ValriLorMessageEvent extends RxBus.RxEvent {
    public final ValriLorModel model;

    public ValriLorMessageEvent(ValriLorModel valriLorModel) {
        this.model = valriLorModel;
    }
}
