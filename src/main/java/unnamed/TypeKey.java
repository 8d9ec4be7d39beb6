/*
 * Key that pairs a class with a qualifier annotation type and compares by both. of uses the
 * Qualifier marker as the default qualifier. toString prints only the class name for that default,
 * and otherwise prints "@qualifier class".
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class TypeKey<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public TypeKey(Class<? extends Annotation> cls, Class<T> cls2) {
        this.qualifier = cls;
        this.type = cls2;
    }

    /**
     * For example, of(String.class).toString() gives java.lang.String.
     */
    public static <T> TypeKey<T> of(Class<T> cls) {
        return new TypeKey<>(Qualifier.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TypeKey.class != obj.getClass()) {
            return false;
        }
        TypeKey<?> typeKey = (TypeKey<?>) obj;
        return this.type.equals(typeKey.type) && this.qualifier.equals(typeKey.qualifier);
    }

    @Override
    public final int hashCode() {
        // Combines the type's hash times 31 with the qualifier's hash, so keys that are equal
        // under equals always hash alike.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class<T> cls = this.type;
        Class<? extends Annotation> cls2 = this.qualifier;
        if (cls2 == Qualifier.class) {
            return cls.getName();
        }
        return "@" + cls2.getName() + " " + cls.getName();
    }

    public @interface Qualifier {
    }
}
