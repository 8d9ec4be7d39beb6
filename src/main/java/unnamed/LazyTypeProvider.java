/*
 * Lazily computed value for Kotlin reflection internals, chosen by kind. Kind 0 builds an
 * annotation set holding one built-in warning annotation about a member that is not fully
 * supported. Any other kind passes a star projection's stored field to StarProjectionImplKt.a and
 * returns the result. The source must be the JvmBuiltInsCustomizer or the StarProjectionImpl that
 * the branch casts it to.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt;

public final class LazyTypeProvider implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * Note the argument order: the source comes first and the kind second.
     */
    public LazyTypeProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            default: {
                return StarProjectionImplKt.a(((StarProjectionImpl)this.source).a);
            }
            case 0: {
                // The annotation is created from the customizer's a_5.j() value, with the message
                // text, an empty string and the level WARNING as its arguments.
                BuiltInAnnotationDescriptor descriptor = AnnotationUtilKt.a(((JvmBuiltInsCustomizer)this.source).a_5.j(), "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING");
                Annotations.Companion companion = Annotations.A;
                // The single descriptor is wrapped in a one-element list before it is turned into
                // Annotations.
                List v3 = SingletonLists.listOf(descriptor);
                companion.getClass();
                return Annotations.Companion.a(v3);
            }
        }
    }
}
