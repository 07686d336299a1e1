/*
 * Bus event telling subscribers whether login finished, with equality and hashing based on the
 * finish flag.
 */
package login;

import app.util5.RxBus;

/**
 *
 *
 * 登录完成事件
 */
public final class LoginFinishEvent extends RxBus.RxEvent {

    public final boolean finish;

    public LoginFinishEvent() {
        // Passes mask 1, so bit 1 forces finish to true: new LoginFinishEvent() has finish true,
        // not false.
        this(false, 1);
    }

    // Bit 1 of mask replaces finish with its default value true.
    public LoginFinishEvent(boolean finish, int mask) {
        if ((mask & 1) != 0) {
            finish = true;
        }
        this.finish = finish;
    }

    @Override
    public String toString() {
        return "LoginFinishAct(finish=" + finish + ')';
    }

    @Override
    public int hashCode() {
        // Yields 1 when finish is true and 0 otherwise, which matches equals because equals
        // compares only finish.
        int hash = finish ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginFinishEvent)) {
            return false;
        }
        LoginFinishEvent eq = (LoginFinishEvent)obj;
        return this.finish == eq.finish;
    }
}
