/*
 * Bus event: the user's wallet balance changed.
 */
package events;

import app.util5.RxBus;

public final class WalletChangeEvent extends RxBus.RxEvent {
    public WalletChangeEvent() {
    }
}
