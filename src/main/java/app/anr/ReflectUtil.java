/*
 * Reads a field that may be private by reflection, looking it up on the named class or, when
 * className is null, on obj's runtime class.
 */
package app.anr;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getFieldValue(Object obj, String className, String fieldName) throws SecurityException, NoSuchFieldException,
            IllegalArgumentException, IllegalAccessException {
        Class objClass = null;
        Object value = null;
        try {
            if (className == null) {
                objClass = obj.getClass();
            } else {
                objClass = Class.forName(className);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Class not found: " + className, e);
        }

        // Only fields declared directly on that class are found, and a missing field throws
        // NoSuchFieldException to the caller.
        final Field field = objClass.getDeclaredField(fieldName);
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        value = field.get(obj);
        return value;
    }
}
