/*
 * Function that maps a fully qualified package name to the module's package view. The view is
 * computed by the module's packageViewDescriptorFactory from the module, the name and the module's
 * storage manager.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PackageFragmentLookup implements Function1 {
    public final ModuleDescriptorImpl module;

    public PackageFragmentLookup(ModuleDescriptorImpl moduleDescriptorImpl) {
        this.module = moduleDescriptorImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FqName fqName = (FqName) obj;
        // Throws NullPointerException for a null name before the factory is called.
        fqName.getClass();
        ModuleDescriptorImpl moduleDescriptorImpl = this.module;
        return moduleDescriptorImpl.packageViewDescriptorFactory.compute(moduleDescriptorImpl, fqName, moduleDescriptorImpl.storageManager);
    }
}
