/*
 * Supplies a BuiltInsLoader found through ServiceLoader, using the class loader that loaded
 * BuiltInsLoader itself. The shared instance is the one to pass around. When the lookup yields no
 * loader, an error explaining the likely causes is logged and null is returned.
 */
package unnamed;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader;

public final class BuiltInsLoaderProvider implements Function0 {
    public static final BuiltInsLoaderProvider instance = new BuiltInsLoaderProvider();

    @Override
    public final Object invoke() {
        BuiltInsLoader.Companion companion = BuiltInsLoader.Companion.a;
        ServiceLoader load = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        // This only dereferences load, so a null would fail here with NullPointerException.
        load.getClass();
        BuiltInsLoader builtInsLoader = (BuiltInsLoader) CollectionsKt.O(load);
        if (builtInsLoader != null) {
            return builtInsLoader;
        }
        Logger4.error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        return null;
    }
}
