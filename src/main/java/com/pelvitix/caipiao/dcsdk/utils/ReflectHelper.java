/*
 * Sets a field that a class keeps private, by reflection.
 */
package com.pelvitix.caipiao.dcsdk.utils;

import java.lang.reflect.Field;

public final class ReflectHelper {
    private ReflectHelper() {
    }

    /**
     * Sets target's field name (declared in clazz, or in target's class or a superclass of it when
     * clazz is null) to value.
     */
    public static void setField(Object target, Class<?> clazz, String name, Object value)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> type = clazz != null ? clazz : target.getClass();
        NoSuchFieldException missing = null;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                if (missing == null) {
                    missing = e;
                }
            }
        }
        throw missing;
    }
}
