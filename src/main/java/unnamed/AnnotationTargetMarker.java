/*
 * Marker annotation with no members that may be placed on parameters, methods or fields.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface AnnotationTargetMarker {
}
