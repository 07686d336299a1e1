/*
 * The IM profile update after the IM login: its answer (0 and a message, or the error code) is
 * not waited for, so it is dropped.
 */
package androidx.constraintlayout.core.state;

import app.im.IMManager;

public final class b_2 implements IMManager.ProfileCallback {
    public static final b_2 i = new b_2();

    public void onCallback(int code, String msg) {
    }
}
