/*
 * Type-only marker annotation with no members. Subclasses inherit it, and it is kept only in
 * source, so it is gone at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface MarkerAnnotation {
}
