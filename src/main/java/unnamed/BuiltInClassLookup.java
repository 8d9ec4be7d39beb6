/*
 * Looks up a built-in Kotlin class by its short name. Given a Name, it takes the built-ins module
 * and the member scope of the built-ins package, then asks that scope for the classifier. It
 * returns the match as a ClassDescriptor. A classifier that is not a class raises an
 * AssertionError, and a missing one goes to the failure helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class BuiltInClassLookup implements Function1 {
    public final KotlinBuiltIns builtIns;

    public BuiltInClassLookup(KotlinBuiltIns kotlinBuiltIns) {
        this.builtIns = kotlinBuiltIns;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Name name = (Name) o;
        ModuleDescriptorImpl module = this.builtIns.l();
        FqName builtInsPackage = StandardNames.l;
        MemberScope scope = module.h0(builtInsPackage).q();
        // A missing scope for the built-ins package is reported through KotlinBuiltIns.a with code
        // 11.
        if (scope == null) {
            KotlinBuiltIns.a(11);
            throw null;
        }
        NoLookupLocation location = NoLookupLocation.FROM_BUILTINS;
        // The scope is cast to AbstractScopeAdapter, so the lookup runs through its f method with
        // the built-ins lookup location.
        ClassifierDescriptor descriptor = ((AbstractScopeAdapter) scope).f(name, location);
        if (descriptor != null) {
            if (!(descriptor instanceof ClassDescriptor)) {
                throw new AssertionError("Must be a class descriptor " + name + ", but was " + descriptor);
            }
            return (ClassDescriptor) descriptor;
        }
        // The message names the fully qualified class, which is the package name joined with the
        // short name; the null return is reached only if fail returns normally.
        StringFormatHelper.fail("Built-in class ", builtInsPackage.a(name), " is not found");
        return null;
    }
}
