/*
 * Gives the standard-library class lookup by looking up one class id across a module's
 * dependencies.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder

object StandardClassFinder : StdlibClassFinder {
    /**
     * Returns null when neither the module nor its dependencies contain the StandardClassIds.E
     * class.
     */
    override fun a(moduleDescriptor: ModuleDescriptor): ClassDescriptor? =
        moduleDescriptor.findClassAcrossModuleDependencies(StandardClassIds.E)
}
