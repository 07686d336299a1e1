/*
 * The IM profile update after the IM login: its answer (0 and a message, or the error code) is
 * not waited for, so it is dropped.
 */
package app.im;

public final class IgnoredProfileCallback implements IMManager.ProfileCallback {
    public static final IgnoredProfileCallback i = new IgnoredProfileCallback();

    public void onCallback(int code, String msg) {
    }
}
