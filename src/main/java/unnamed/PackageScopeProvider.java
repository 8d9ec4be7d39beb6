/*
 * Two deferred computations over Kotlin reflection package data, chosen by switchingField and
 * rerun on each invoke. Value 0 reads the ClassId keys of a DeserializedPackageFragmentImpl,
 * filters them and returns the f() result of each kept key. Any other value reads the binary
 * classes of a JvmPackageScope's package fragment, asks for a member scope per class and returns
 * the scopes as a MemberScope array. The source field must hold the type matching the switch
 * value, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPackageMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt;

public final class PackageScopeProvider implements Function0 {
    public final int switchingField;
    public final Object source;

    public PackageScopeProvider(Object source, int switchingField) {
        this.switchingField = switchingField;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchingField) {
            case 0: {
                Iterable iterable = (Iterable) ((DeserializedPackageFragmentImpl) this.source).i.d.keySet();
                ArrayList classIds = new ArrayList();
                for (Object element : iterable) {
                    ClassId classId = (ClassId) element;
                    // A key is kept only when g() is false and ClassDeserializer.d does not
                    // contain it; order follows the key set's iteration.
                    if (!classId.g()) {
                        ClassDeserializer.c.getClass();
                        if (!ClassDeserializer.d.contains(classId)) {
                            classIds.add(element);
                        }
                    }
                }
                // The capacity only presizes the list; the result holds one f() entry per kept
                // ClassId in the same order, and is empty when no key passes.
                ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(classIds, 10));
                for (ClassId classId : (ArrayList<ClassId>) classIds) {
                    names.add(classId.f());
                }
                return names;
            }
            default: {
                JvmPackageScope jvmPackageScope = (JvmPackageScope) this.source;
                LazyJavaPackageFragment lazyJavaPackageFragment = jvmPackageScope.c;
                // Only the values of the map obtained through StorageKt.a are used.
                Iterable binaryClasses = (Iterable) ((Map) StorageKt.a(lazyJavaPackageFragment.v, LazyJavaPackageFragment.J[0])).values();
                ArrayList scopes = new ArrayList();
                for (KotlinJvmBinaryClass kotlinJvmBinaryClass : (Iterable<KotlinJvmBinaryClass>) binaryClasses) {
                    DeserializedPackageMemberScope deserializedPackageMemberScope = jvmPackageScope.b.a.d.a(lazyJavaPackageFragment, kotlinJvmBinaryClass);
                    // Classes for which no member scope comes back add nothing to the list passed
                    // on.
                    if (deserializedPackageMemberScope != null) {
                        scopes.add(deserializedPackageMemberScope);
                    }
                }
                // Passing a zero-length array lets toArray allocate one of the right size.
                return (MemberScope[]) ScopeUtilsKt.b(scopes).toArray(new MemberScope[0]);
            }
        }
    }
}
