/*
 * Builds a LengthPrefixedAead from a CombinedKey by obtaining a CipherPrimitive from the cipher
 * sub-key and a StreamCipher from the MAC sub-key, then wrapping both with the MAC key's tag size.
 * For each half it builds a one-entry factory map keyed by primitive class, refusing duplicate
 * classes, looks up the class it needs and asks that factory for the primitive. A missing factory
 * for either class raises a not-supported error. The cipher primitive is created before the MAC
 * map is built, so a cipher failure stops before the MAC key is read.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveKeyManager extends KeyPrimitiveFactory {
    public PrimitiveKeyManager(Class cls) {
        super(cls);
    }

    @Override // unnamed.KeyPrimitiveFactory
    public final Object getPrimitive(SourceValue sourceValue) throws GeneralSecurityException {
        // The source value must be a CombinedKey; any other type fails the cast with a
        // ClassCastException.
        CombinedKey combinedKey = (CombinedKey) sourceValue;
        KeyPrimitiveFactory[] cipherFactories = {new CipherKeyFactory(CipherPrimitive.class)};
        HashMap cipherMap = new HashMap<>();
        for (KeyPrimitiveFactory factory : cipherFactories) {
            // The check runs before insertion, so a second factory for the same class raises
            // instead of replacing the first, and the method then returns null rather than a
            // primitive.
            boolean containsKey = cipherMap.containsKey(factory.primitiveClass);
            Class primitiveClass = factory.primitiveClass;
            if (containsKey) {
                ErrorThrower.raise(ClassNames.appendTo(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                return null;
            }
            cipherMap.put(primitiveClass, factory);
        }
        if (cipherFactories.length > 0) {
            Class firstClass = cipherFactories[0].primitiveClass;
        }
        Map unmodifiableMap = Collections.unmodifiableMap(cipherMap);
        CipherKey cipherKey = combinedKey.getCipherKey();
        KeyPrimitiveFactory cipherFactory = (KeyPrimitiveFactory) unmodifiableMap.get(CipherPrimitive.class);
        // A lookup miss goes to the not-supported error at the end, and the method returns null in
        // that case.
        if (cipherFactory != null) {
            CipherPrimitive cipher = (CipherPrimitive) cipherFactory.getPrimitive(cipherKey);
            KeyPrimitiveFactory[] macFactories = {new MacKeyFactory(StreamCipher.class)};
            HashMap macMap = new HashMap<>();
            for (KeyPrimitiveFactory factory : macFactories) {
                boolean containsKey = macMap.containsKey(factory.primitiveClass);
                Class primitiveClass = factory.primitiveClass;
                if (containsKey) {
                    ErrorThrower.raise(ClassNames.appendTo(primitiveClass,
                            new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                    return null;
                }
                macMap.put(primitiveClass, factory);
            }
            if (macFactories.length > 0) {
                Class firstClass = macFactories[0].primitiveClass;
            }
            Map unmodifiableMap2 = Collections.unmodifiableMap(macMap);
            MacKey macKey = combinedKey.getMacKey();
            KeyPrimitiveFactory macFactory = (KeyPrimitiveFactory) unmodifiableMap2.get(StreamCipher.class);
            if (macFactory != null) {
                StreamCipher mac = (StreamCipher) macFactory.getPrimitive(macKey);
                // The tag size is read from the MAC key's parameters through a second getMacKey
                // call, separate from the key used to build the primitive.
                int tagSize = combinedKey.getMacKey().getParams().getTagSize();
                return new LengthPrefixedAead(cipher, mac, tagSize);
            }
            ErrorFormatter.raise("Requested primitive class ", StreamCipher.class.getCanonicalName(), " not supported.");
            return null;
        }
        ErrorFormatter.raise("Requested primitive class ", CipherPrimitive.class.getCanonicalName(), " not supported.");
        return null;
    }
}
