/*
 * The short name that the code gives xCrash's XCrash (com.iqiyi.xcrash, served) for its log
 * folder, where it writes crash and ANR trace files: c is that folder as XCrash.init set it
 * (null before init), read once when this class is first used.
 */
package xcrash;

import java.lang.reflect.Field;

public final class i_2 {
    public static String c = logDir();

    private i_2() {
    }

    private static String logDir() {
        try {
            Field field = XCrash.class.getDeclaredField("logDir");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
