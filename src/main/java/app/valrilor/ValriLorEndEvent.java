/*
 * An RxBus event class with no fields or behavior of its own.
 */
package app.valrilor;

import app.util5.RxBus;

public final class ValriLorEndEvent extends RxBus.RxEvent {

}
