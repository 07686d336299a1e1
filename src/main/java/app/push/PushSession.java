/*
 * Whether the current session was opened from a push message: the deep-link router sets it when a
 * push link opens a screen (and clears it for the other links), and reports read it to tag their
 * events with "push".
 */
package app.push;

public final class PushSession {

    private static final PushSession INSTANCE = new PushSession();

    private volatile boolean fromPush;

    public static PushSession getInstance() {
        return INSTANCE;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }
}
