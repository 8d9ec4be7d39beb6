/*
 * Runtime-visible method annotation carrying a required array of strings and a flag, false by
 * default, that permits non-ASCII values in them.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface UnsafeNonAsciiAnnotation {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
