/*
 * Builds a map from each part's internal class name to the Kotlin binary class found for it in the
 * package fragment; parts with no class found are left out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;

public final class PackageClassFinder implements Function0 {
    public final LazyJavaPackageFragment fragment;

    public PackageClassFinder(LazyJavaPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LazyJavaPackageFragment fragment = this.fragment;
        LazyJavaResolverContext c = fragment.h;
        // Part names are taken from the resolver context for this fragment's package.
        Iterable partNames = c.a.l.a(fragment.e.a.a);
        Collection result = new ArrayList();
        for (Object partName : partNames) {
            String partInternalName = (String) partName;
            JvmClassName partClassName = JvmClassName.c(partInternalName);
            // The internal name is turned into a dotted name so that a ClassId can be built from
            // it, e.g. a/b/FileKt becomes a.b.FileKt.
            FqName fqName = new FqName(partClassName.a.replace('/', '.'));
            ClassId.d.getClass();
            ClassId classId = ClassId.Companion.b(fqName);
            KotlinJvmBinaryClass kotlinClass = KotlinClassFinderKt.a(c.a.c, classId, fragment.i);
            // A null lookup yields no pair, so missing classes drop out instead of mapping to
            // null.
            Pair pair = kotlinClass != null ? new Pair(partInternalName, kotlinClass) : null;
            if (pair != null) {
                result.add(pair);
            }
        }
        return MapUtils.toMap(result);
    }
}
