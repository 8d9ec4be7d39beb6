/*
 * Builds a composite package fragment provider for a module from the providers of the modules in
 * its dependency list. If the module's dependencies were never set, the module name goes into a
 * message passed to StringFormatHelper.fail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDependenciesImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

public final class CompositeProviderFactory implements Function0 {
    public final ModuleDescriptorImpl module;

    public CompositeProviderFactory(ModuleDescriptorImpl module) {
        this.module = module;
    }

    @Override
    public final Object invoke() {
        ModuleDescriptorImpl module = this.module;
        ModuleDependenciesImpl dependencies = module.g;
        // The field g holds the dependencies; a null value means they were never assigned, which
        // sends control to the failure path below.
        if (dependencies != null) {
            List<ModuleDescriptorImpl> descriptors = dependencies.a;
            module.B0();
            descriptors.contains(module);
            for (ModuleDescriptorImpl impl : descriptors) {
                impl.getClass();
            }
            // The list is presized by CollectionUtils.collectionSizeOrDefault with 10 as its
            // fallback argument. It gets one provider per dependency descriptor, in list order, so
            // the composite searches them in that order.
            ArrayList<PackageFragmentProvider> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(descriptors, 10));
            for (ModuleDescriptorImpl impl : descriptors) {
                PackageFragmentProvider h = impl.h;
                h.getClass();
                result.add(h);
            }
            // The debug name joins a fixed prefix with the module's name.
            String s = "CompositeProvider@ModuleDescriptor for " + module.getName();
            return new CompositePackageFragmentProvider(result, s);
        }

        String moduleName = module.getName().a;
        moduleName.getClass();
        // The null return below is reached only if StringFormatHelper.fail returns instead of
        // throwing.
        StringFormatHelper.fail("Dependencies of module ", moduleName, " were not set before querying module content");
        return null;
    }
}
