/*
 * The short name that the code gives Kotlin's Reflection: a(javaClass) is the KClass of a Java
 * class (Reflection.getOrCreateKotlinClass).
 */
package zs;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class w_2 {
    private w_2() {
    }

    public static <T> KClass<T> a(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
