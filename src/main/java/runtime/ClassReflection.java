/*
 * Kotlin's reflection entry under the code's name: classOf is the KClass of a Java class.
 */
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReflection {

    private ClassReflection() {
    }

    public static <T> KClass<T> classOf(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
