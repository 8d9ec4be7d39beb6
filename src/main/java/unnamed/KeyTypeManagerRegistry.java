/*
 * Runs a one-time static setup when the class is first loaded. It builds a map of primitive
 * factories keyed by their primitive class and rejects a duplicate class. It then registers the
 * default key manager configuration. When FIPS mode is not restricted, it also registers a
 * PrimitiveKeyManager for VersionedKeyValue.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public final class KeyTypeManagerRegistry {
    public static final int VERSION;

    static {
        VERSION = 0;
        KeyPrimitiveFactory[] factories = {new ValueConverter(KeyPrimitive.class)};
        HashMap map = new HashMap<>();
        KeyPrimitiveFactory factory = factories[0];
        boolean containsKey = map.containsKey(factory.primitiveClass);
        Class cls = factory.primitiveClass;
        // The map check guards against two factories sharing one primitive class; only a fresh
        // class is stored before registration continues.
        if (!containsKey) {
            map.put(cls, factory);
            Class firstPrimitiveClass = factories[0].primitiveClass;
            Collections.unmodifiableMap(map);
            int configNameField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
            try {
                KeyRegistry.register(KeyManagerConfig.defaultManager);
                // The extra manager is registered only outside the restricted FIPS mode, so
                // restricted builds get the default configuration alone.
                if (!FipsCheck.isRestricted()) {
                    Class<VersionedKeyValue> managerClass = VersionedKeyValue.class;
                    KeyPrimitiveFactory[] managerFactories = {new ValueConverter(KeyPrimitive.class)};
                    KeyRegistry.registerKeyManager(new PrimitiveKeyManager(managerClass, managerFactories), true);
                }
            } catch (GeneralSecurityException e) {
                // Rethrowing as ExceptionInInitializerError makes class loading fail, so later
                // uses of this class fail with NoClassDefFoundError.
                throw new ExceptionInInitializerError(e);
            }
        } else {
            Errors.illegalArgument(ClassNames.append(cls, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
    }
}
