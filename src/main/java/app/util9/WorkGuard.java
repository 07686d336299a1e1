/*
 * Whether background work for the signed-in user (retrying unsent posts) must not run: it is
 * blocked while no news account is signed in.
 */
package app.util9;

public final class WorkGuard {
    private static final WorkGuard INSTANCE = new WorkGuard();

    private WorkGuard() {
    }

    public static WorkGuard getInstance() {
        return INSTANCE;
    }

    public boolean isBlocked() {
        return !AccountManagerHolder.getInstance().isLoggedIn();
    }
}
