/*
 * On each invoke, builds a new HashMap from JvmClassName to JvmClassName for the binary classes of
 * a LazyJavaPackageFragment. It reads the fragment's lazily stored map of part names to
 * KotlinJvmBinaryClass through StorageKt.a, then sorts each class by the kind in its
 * KotlinClassHeader.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;

public final class KotlinPackageClassMapper implements Function0 {
    public final LazyJavaPackageFragment fragment;

    public KotlinPackageClassMapper(LazyJavaPackageFragment lazyJavaPackageFragment) {
        this.fragment = lazyJavaPackageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty<Object>[] properties = LazyJavaPackageFragment.J;
        HashMap mapping = new HashMap<>();
        // Maps each binary class name to the class name it belongs to
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) StorageKt.a(this.fragment.v, LazyJavaPackageFragment.J[0])).entrySet()) {
            String partName = (String) entry.getKey();
            KotlinJvmBinaryClass foundClass = (KotlinJvmBinaryClass) entry.getValue();
            JvmClassName jvmClassName = JvmClassName.c(partName);
            KotlinClassHeader classHeader = foundClass.e();
            // A kind with ordinal 2 maps a name to itself, e.g. "a/b/FooKt" to "a/b/FooKt".
            // Ordinal 5 maps a part such as "a/b/Foo__BarKt" to the name in the header field f,
            // e.g. "a/b/FooKt". Every other kind adds nothing.
            switch (classHeader.a.ordinal()) {
                case 2: {
                    mapping.put(jvmClassName, jvmClassName);
                    break;
                }
                case 5: {
                    String t = classHeader.f;
                    // t survives only when the kind is also MULTIFILE_CLASS_PART; a null f or any
                    // other kind adds no entry.
                    if (classHeader.a != KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
                        t = null;
                    }
                    if (t != null) {
                        mapping.put(jvmClassName, JvmClassName.c(t));
                    }
                    break;
                }
            }
        }
        return mapping;
    }
}
