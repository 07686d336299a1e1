/*
 * Restarts the live rooms part of the app after its language changed: every tracked screen that
 * is not one of the news screens is finished, so that the screens opened next use the new
 * language.
 */
package app.activity;

public final class AppReset {

    public static final AppReset INSTANCE = new AppReset();

    public static void reset() {
        ActivityStack.finishOtherActivities();
    }
}
