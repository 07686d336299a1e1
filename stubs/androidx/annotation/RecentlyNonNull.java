/*
 * Stand-in for Google Play services' RecentlyNonNull annotation (androidx.annotation, shipped with
 * the Mobile Ads SDK, which is not in the build): marks a value that was recently made non-null.
 */
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface RecentlyNonNull {
}
