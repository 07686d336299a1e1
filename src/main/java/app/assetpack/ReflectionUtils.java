/*
 * Calls a method that may be private, found on the target's class or one of its superclasses.
 */
package app.assetpack;

import java.lang.reflect.Method;

public class ReflectionUtils {

    public static <T> T invokeMethod(Object target, String name, Class<T> returnType, Class<?> parameterType, Object argument) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, parameterType);
                method.setAccessible(true);
                return returnType.cast(method.invoke(target, argument));
            } catch (NoSuchMethodException ignored) {
                // keep looking in the superclass
            } catch (Exception e) {
                throw new IllegalStateException("Failed to invoke " + name, e);
            }
        }
        throw new IllegalStateException("No method " + name + " on " + target.getClass());
    }
}
