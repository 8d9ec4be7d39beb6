/*
 * Resolves one requested class inside a single package scope for Kotlin reflection. It first looks
 * for a compiled Kotlin class, and only then falls back to a plain Java class. A Kotlin class of
 * kind CLASS is deserialized into a ClassDescriptor. Other Kotlin kinds give null, and so does a
 * found class whose own id satisfies g() or c_4. When no Kotlin class is found, the Java class
 * from the request, or one from the Java class finder, is wrapped in a new LazyJavaClassDescriptor
 * and passed to javaResolverComponents.s.a before being returned. Null is the result for anything
 * not resolved.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;

public final class PackageClassResolver implements Function1 {
    public final LazyJavaPackageScope scope;
    public final LazyJavaResolverContext context;

    public PackageClassResolver(LazyJavaResolverContext lazyJavaResolverContext, LazyJavaPackageScope lazyJavaPackageScope) {
        this.scope = lazyJavaPackageScope;
        this.context = lazyJavaResolverContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyJavaPackageScope.KotlinClassLookupResult notFound;
        ClassId classId;
        FqName fqName;
        LazyJavaPackageScope.a request = (LazyJavaPackageScope.a) obj;
        int i = LazyJavaPackageScope.r;
        request.getClass();
        LazyJavaPackageScope lazyJavaPackageScope = this.scope;
        PackageFragmentDescriptorImpl packageFragmentDescriptorImpl = lazyJavaPackageScope.o;
        // Pairs the package fragment's e with the request's a. This ClassId drives the Kotlin
        // lookup when the request carries no JavaClass, and the Java finder lookup later.
        ClassId classId2 = new ClassId(packageFragmentDescriptorImpl.e, request.a);
        JavaClass javaClass = request.b;
        LazyJavaResolverContext lazyJavaResolverContext = this.context;
        JavaResolverComponents javaResolverComponents = lazyJavaResolverContext.a;
        // A request that already carries a JavaClass is looked up by that class; otherwise the
        // lookup uses the ClassId. Both pass the scope's w() result.
        KotlinClassFinder.Result.KotlinClass kotlinClass = javaClass != null ? javaResolverComponents.c.b(javaClass, lazyJavaPackageScope.w()) : javaResolverComponents.c.a(classId2, lazyJavaPackageScope.w());
        ReflectKotlinClass reflectKotlinClass = kotlinClass != null ? kotlinClass.a : null;
        if (reflectKotlinClass != null) {
            classId = ReflectClassUtilKt.a(reflectKotlinClass.a);
        } else {
            classId = null;
        }
        // A Kotlin class whose own ClassId satisfies g() or c_4 ends resolution with null here,
        // before any Java fallback is tried.
        if (classId != null && (classId.g() || classId.c_4)) {
            return null;
        }
        // There are three outcomes. No Kotlin class gives NotFound, a header of kind CLASS is
        // deserialized, and any other header kind is treated as SyntheticClass.
        if (reflectKotlinClass == null) {
            notFound = LazyJavaPackageScope.KotlinClassLookupResult.NotFound.INSTANCE;
        } else if (reflectKotlinClass.b.a == KotlinClassHeader.Kind.CLASS) {
            DeserializedDescriptorResolver deserializedDescriptorResolver = lazyJavaPackageScope.b.a.d;
            deserializedDescriptorResolver.getClass();
            // A null ClassData, or a deserializer that returns null, both end as NotFound, so such
            // a class still falls through to the Java path below.
            ClassData classData = deserializedDescriptorResolver.f(reflectKotlinClass);
            ClassDescriptor classDescriptor;
            if (classData == null) {
                classDescriptor = null;
            } else {
                ClassDeserializer classDeserializer = deserializedDescriptorResolver.c().t;
                ClassId classId3 = ReflectClassUtilKt.a(reflectKotlinClass.a);
                classDeserializer.getClass();
                // The ClassId is recomputed from the reflected class instead of reusing classId
                // from above. It is paired with the ClassData and passed to the deserializer's b
                // function.
                classDescriptor = (ClassDescriptor) classDeserializer.b.invoke(new ClassDeserializer.a(classId3, classData));
            }
            notFound = classDescriptor != null ? new LazyJavaPackageScope.KotlinClassLookupResult.Found(classDescriptor) : LazyJavaPackageScope.KotlinClassLookupResult.NotFound.INSTANCE;
        } else {
            notFound = LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass.INSTANCE;
        }
        // Found returns its descriptor. SyntheticClass returns null without trying the Java path.
        if (notFound instanceof LazyJavaPackageScope.KotlinClassLookupResult.Found) {
            return ((LazyJavaPackageScope.KotlinClassLookupResult.Found) notFound).a;
        }
        if (notFound instanceof LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass) {
            return null;
        }
        // notFound is only ever assigned one of the three results above, so this branch is not
        // reached by the code shown.
        if (!(notFound instanceof LazyJavaPackageScope.KotlinClassLookupResult.NotFound)) {
            Unreachable.fail();
            return null;
        }
        // Reached only for NotFound. The request's JavaClass is used if it had one; otherwise the
        // Java class finder is asked with the ClassId built earlier.
        if (javaClass == null) {
            javaClass = javaResolverComponents.b.a(new JavaClassFinder.Request(classId2, null, 4));
        }
        if (javaClass != null) {
            fqName = javaClass.e();
        } else {
            fqName = null;
        }
        // Only top-level classes that belong directly to this package are resolved here.
        if (fqName == null || fqName.a.c() || !fqName.b().equals(packageFragmentDescriptorImpl.e)) {
            return null;
        }
        // The new descriptor is built from this resolver context and package fragment, then passed
        // to javaResolverComponents.s.a before it is returned.
        LazyJavaClassDescriptor lazyJavaClassDescriptor = new LazyJavaClassDescriptor(lazyJavaResolverContext, packageFragmentDescriptorImpl, javaClass, null);
        javaResolverComponents.s.a(lazyJavaClassDescriptor);
        return lazyJavaClassDescriptor;
    }
}
