/*
 * Given a module descriptor, calls h0 with JvmBuiltInClassDescriptorFactory.f and iterates the
 * result of e0 on that as package fragments. It keeps only the BuiltInsPackageFragment instances,
 * passes that list to CollectionsKt.N and casts the outcome to DeclarationDescriptor. A single
 * shared stateless instance serves as the Function1.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

public final class BuiltInFragmentFinder implements Function1 {
    public static final BuiltInFragmentFinder INSTANCE = new BuiltInFragmentFinder();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object module) {
        ModuleDescriptor moduleDescriptor = (ModuleDescriptor) module;
        JvmBuiltInClassDescriptorFactory.Companion companion = JvmBuiltInClassDescriptorFactory.Companion;
        // Calling getClass throws a NullPointerException here when the module argument is null,
        // before any lookup is made.
        moduleDescriptor.getClass();
        Iterable<PackageFragmentDescriptor> fragments = (Iterable) moduleDescriptor.h0(JvmBuiltInClassDescriptorFactory.f).e0();
        // Fragments of any other type are dropped, and the list keeps the order in which they were
        // iterated.
        ArrayList arrayList = new ArrayList();
        for (Object fragment : fragments) {
            if (fragment instanceof BuiltInsPackageFragment) {
                arrayList.add(fragment);
            }
        }
        return (DeclarationDescriptor) CollectionsKt.N(arrayList);
    }
}
