/*
 * Helpers for enum values kept as plain ints, where 0 stands for no value and each constant is
 * its position plus one: the highlight shapes of the guide overlay (1 circle, 2 rectangle,
 * 3 oval, 4 round rectangle), the download level of a game bundle (1 any network, 2 wifi,
 * 3 other) and the trigger of an offline caching run (1 app start, 2 notification, 3 retry).
 */
package app.bundle;

public class ShapeUtils {

    private static final String[] OFFLINE_TRIGGERS = {"APP_START", "NOTIFICATION", "RETRY"};

    /** The position of the constant; 0, no value, throws as a null enum would. */
    public static int getShapeType(int value) {
        checkLevel(value);
        return value - 1;
    }

    /** Throws when no value is set, as reading a null enum would. */
    public static void checkLevel(int value) {
        if (value == 0) {
            throw new NullPointerException("enum value is null");
        }
    }

    /** The name of an offline caching trigger, for reports. */
    public static String nameOf(int value) {
        checkLevel(value);
        return OFFLINE_TRIGGERS[value - 1];
    }
}
