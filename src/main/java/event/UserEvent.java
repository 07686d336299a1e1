/*
 * Event carrying a UserAccount reference, stored exactly as passed, null included.
 */
package event;

import app.util5.RxBus.RxEvent;

import com.galviza.audiolive.common.data.UserAccount;

public final class UserEvent extends RxEvent {

    public final UserAccount user;

    public UserEvent(UserAccount user) {
        this.user = user;
    }
}
