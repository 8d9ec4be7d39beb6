/*
 * Marks a method with an HTTP request description. method is required, path defaults to an empty
 * string and hasBody defaults to false. It is retained at runtime so reflection can read it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface HttpRoute {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
