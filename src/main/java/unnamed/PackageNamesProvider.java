/*
 * Builds a list holding the result of e() for each JavaPackage produced by the fragment's g.r(),
 * in iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;

public final class PackageNamesProvider implements Function0 {
    public final LazyJavaPackageFragment fragment;

    public PackageNamesProvider(LazyJavaPackageFragment lazyJavaPackageFragment) {
        this.fragment = lazyJavaPackageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Iterable binaryClass = this.fragment.g.r();
        // The capacity comes from the source's size, or 10 when that size is not available. It
        // affects only how often the list grows, not which elements end up in it.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(binaryClass, 10));
        Iterator it = binaryClass.iterator();
        while (it.hasNext()) {
            arrayList.add(((JavaPackage) it.next()).e());
        }
        return arrayList;
    }
}
