/*
 * Runtime-retained annotation that holds mapping options for fields, types and methods, so
 * reflection can read them while the program runs.
 */
package binding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import factory.ObjectFactory;

import transform.Transformer;

/*
 * Mapping options for a field, type or method.
 * include: whether the element is mapped, default is true
 * name:    name to map the element to
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE, ElementType.METHOD})
public @interface Mapped {

    boolean include() default true;

    String name() default "";

    // Defaults to the ObjectFactory type itself when no factory is given.
    Class<? extends ObjectFactory> objectFactory() default ObjectFactory.class;

    // Defaults to the Transformer type itself when no transformer is given.
    Class<? extends Transformer> transformer() default Transformer.class;
}
