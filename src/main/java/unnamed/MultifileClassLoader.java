/*
 * Lazy loader for the facade class of a multifile Kotlin package part. invoke asks data.c for the
 * reflected class and reads its header; if the header marks a multifile class part with a
 * non-empty facade name, that class is loaded through the class loader of packageImpl.d, otherwise
 * null is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public final class MultifileClassLoader implements Function0 {
    public final KPackageImpl packageImpl;
    public final KPackageImpl.Data data;

    public MultifileClassLoader(KPackageImpl.Data data, KPackageImpl packageImpl) {
        this.data = data;
        this.packageImpl = packageImpl;
    }

    @Override
    public final Object invoke() {
        try {
            String multifileName;
            KPackageImpl.Data data = this.data;
            KProperty<Object> kotlinClassCache = KPackageImpl.Data.f[0];
            ReflectKotlinClass kotlinClass = (ReflectKotlinClass) data.c.invoke();
            if (kotlinClass != null) {
                KotlinClassHeader header = kotlinClass.b;
                if (header != null) {
                    // The name is kept only for MULTIFILE_CLASS_PART headers; a missing class or
                    // header also leaves it null.
                    multifileName = header.f;
                    if (header.a != KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
                        multifileName = null;
                    }
                } else {
                    multifileName = null;
                }
            } else {
                multifileName = null;
            }
            if (multifileName == null || multifileName.length() <= 0) {
                return null;
            }
            ClassLoader classLoader = this.packageImpl.d.getClassLoader();
            // Header names use slashes while loadClass needs a binary name, so a/b/CKt becomes
            // a.b.CKt.
            String replace = multifileName.replace('/', '.');
            replace.getClass();
            return classLoader.loadClass(replace);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ClassNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
