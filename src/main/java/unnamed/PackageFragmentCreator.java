/*
 * Produces a Java package fragment on demand. Each invoke constructs a new LazyJavaPackageFragment
 * from the provider's field a and the captured JavaPackage, and this class keeps no cached result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;

public final class PackageFragmentCreator implements Function0 {
    public final LazyJavaPackageFragmentProvider provider;
    public final JavaPackage javaPackage;

    public PackageFragmentCreator(LazyJavaPackageFragmentProvider lazyJavaPackageFragmentProvider0, JavaPackage javaPackage0) {
        this.provider = lazyJavaPackageFragmentProvider0;
        this.javaPackage = javaPackage0;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // provider.a is read when invoke runs, not at construction, so whatever value it holds at
        // that moment is used.
        return new LazyJavaPackageFragment(this.provider.a, this.javaPackage);
    }
}
