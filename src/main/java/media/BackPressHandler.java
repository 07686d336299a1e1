/*
 * The app's back-press handler after the play view: handle answers whether it took the press.
 * Nothing in the app registers a screen with it, so the press goes on to the home screen.
 */
package media;

import android.content.Context;

public final class BackPressHandler {
    private static BackPressHandler instance;

    private BackPressHandler() {
    }

    public static synchronized BackPressHandler get(Context context) {
        if (instance == null) {
            instance = new BackPressHandler();
        }
        return instance;
    }

    public boolean handle() {
        return false;
    }
}
