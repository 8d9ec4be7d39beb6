/*
 * Looks up MetadataExtensions implementations through the Java ServiceLoader and returns them as a
 * list; when none are found, it reports an error and returns null.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions;

public final class MetadataExtensionsLoader implements Function0 {

    public static final MetadataExtensionsLoader instance = new MetadataExtensionsLoader();

    @Override
    public final Object invoke() {
        MetadataExtensions.Companion companion = MetadataExtensions.Companion.a;

        // The lookup uses the class loader that loaded MetadataExtensions, so providers must be
        // visible to it; each invocation performs a fresh lookup.
        ServiceLoader<MetadataExtensions> loader = ServiceLoader.load(
                MetadataExtensions.class,
                MetadataExtensions.class.getClassLoader()
        );

        List result = CollectionsKt.n0(loader);

        // An empty list counts as failure, so callers receive null rather than an empty list.
        if (!result.isEmpty()) {
            return result;
        }

        Logger4.reportError(
                "No MetadataExtensions instances found in the classpath. "
                        + "Please ensure that the META-INF/services/ is not stripped from your application "
                        + "and that the Java virtual machine is not running under a security manager"
        );

        return null;
    }
}
