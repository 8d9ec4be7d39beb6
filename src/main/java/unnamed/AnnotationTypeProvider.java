/*
 * Defers a lookup for a Java annotation descriptor. Each invoke() starts from the captured
 * LazyJavaResolverContext, goes through a chain of its members with the descriptor's a field, and
 * returns that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;

public final class AnnotationTypeProvider implements Function0 {
    public final LazyJavaResolverContext context;
    public final JavaAnnotationDescriptor descriptor;

    public AnnotationTypeProvider(LazyJavaResolverContext context, JavaAnnotationDescriptor descriptor) {
        this.context = context;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = JavaAnnotationDescriptor.f;
        // The value is recomputed on every call; the instance keeps no cached result.
        return this.context.a.o.j().j(this.descriptor.a).r();
    }
}
