/*
 * Bus event: a payment channel was bound to the user's account; pay screens may refresh.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class BindPaySuccess extends RxEvent {
}
