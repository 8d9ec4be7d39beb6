/*
 * On invoke, creates a new LazyJavaClassDescriptor that copies an existing one's resolver setup
 * and containing declaration but takes the given ClassDescriptor as its last argument. The
 * components are rebuilt into a fresh JavaResolverComponents and wrapped in a fresh context, so
 * the new descriptor gets its own context object rather than sharing the source's.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

public final class LazyJavaClassDescriptorCreator implements Function0 {
    public final LazyJavaClassDescriptor descriptor;
    public final ClassDescriptor containingDescriptor;

    public LazyJavaClassDescriptorCreator(LazyJavaClassDescriptor descriptor, ClassDescriptor containingDescriptor) {
        this.descriptor = descriptor;
        this.containingDescriptor = containingDescriptor;
    }

    @Override
    public final Object invoke() {
        KProperty[] kPropertyArr = JvmBuiltInsCustomizer.i;
        Object obj = LazyJavaClassDescriptor.T;
        LazyJavaResolverContext context = this.descriptor.w;
        JavaResolverComponents components = context.a;
        // A new components object is built from the existing context's field values; the source
        // context itself is left unmodified.
        JavaResolverComponents javaResolverComponents = new JavaResolverComponents(components.a, components.b, components.c, components.d, components.e, components.f, components.h, components.i, components.j, components.k, components.l, components.m, components.n, components.o, components.p, components.q, components.r, components.s, components.t, components.u, components.v, components.w);
        // The new context keeps context.b and context.c from the original.
        LazyJavaResolverContext lazyJavaResolverContext = new LazyJavaResolverContext(javaResolverComponents, context.b, context.c);
        // The containing declaration and this.descriptor.i are carried over from the source
        // descriptor.
        DeclarationDescriptor lazyJavaClassDescriptor = new LazyJavaClassDescriptor(lazyJavaResolverContext, this.descriptor.getContainingDeclaration(), this.descriptor.i, this.containingDescriptor);
        return lazyJavaClassDescriptor;
    }
}
