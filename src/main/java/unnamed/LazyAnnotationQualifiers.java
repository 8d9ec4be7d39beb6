/*
 * Deferred computation for a class or package fragment descriptor: when invoked it reads the
 * descriptor's annotations and passes them, with values taken from the resolver context, to
 * AbstractAnnotationTypeQualifierResolver.b, returning its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;

public final class LazyAnnotationQualifiers implements Function0 {
    public final LazyJavaResolverContext context;
    public final ClassOrPackageFragmentDescriptor descriptor;

    public LazyAnnotationQualifiers(LazyJavaResolverContext context, ClassOrPackageFragmentDescriptor descriptor) {
        this.context = context;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        Annotations annotations = descriptor.getAnnotations();
        LazyJavaResolverContext context = this.context;
        // Explicit null checks on the context and the annotations throw NullPointerException
        // before the resolver is called.
        context.getClass();
        annotations.getClass();
        return AbstractAnnotationTypeQualifierResolver.b(context.a.q, context.c.getValue(), annotations);
    }
}
