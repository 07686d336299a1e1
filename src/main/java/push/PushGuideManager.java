/*
 * The one push-permission guide of the app; callback is what it reports to, which the home screen
 * clears when it is destroyed.
 */
package push;

public final class PushGuideManager {
    public Object callback;

    public static final class Holder {
        public static final PushGuideManager INSTANCE = new PushGuideManager();
    }
}
