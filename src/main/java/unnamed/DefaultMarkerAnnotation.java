/*
 * Provides one shared object of the MarkerAnnotation annotation type. equals accepts any
 * MarkerAnnotation, and hashCode returns 0, the value the annotation contract gives a type with no
 * members. toString prints an at sign, the type's full name and empty parentheses.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class DefaultMarkerAnnotation implements MarkerAnnotation {

    public static final DefaultMarkerAnnotation INSTANCE = new DefaultMarkerAnnotation();

    @Override // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
