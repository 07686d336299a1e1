/*
 * What the live splash hands on: the activity data of the opening page the user tapped.
 */
package splashstate;

public final class SplashState {
    public static String activeData;

    private SplashState() {
    }
}
