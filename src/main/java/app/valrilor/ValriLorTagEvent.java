/*
 * An RxBus event pairing a ValriLorModel, which must not be null, with a tag string. Only the
 * model is checked, so the tag may be null.
 */
package app.valrilor;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import app.util5.RxBus;

import kotlin.jvm.internal.Intrinsics;

public final class ValriLorTagEvent extends RxBus.RxEvent {

    public final ValriLorModel model;

    public final String tag;

    public ValriLorTagEvent(ValriLorModel valriLorModel, String tag) {
        Intrinsics.checkNotNullParameter(valriLorModel, "valriLorModel");
        this.model = valriLorModel;
        this.tag = tag;
    }
}
