/*
 * Adapts a set of keyed AEAD primitives into a single AEAD. Encryption uses the primary entry and
 * puts that entry's prefix in front of its ciphertext. Decryption reads a 5-byte prefix and tries
 * each entry registered under it, then falls back to entries under the empty raw prefix with the
 * whole ciphertext. The shared instance serves as the factory that creates these wrappers.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import timber.log.Timber;

public final class KeysetAeadWrapper implements PrimitiveFactory {
    public static final Logger logger = Logger.getLogger(KeysetAeadWrapper.class.getName());

    @Override
    public final Class<AeadPrimitive> getInputClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Class<AeadPrimitive> getOutputClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Object createPrimitive(PrimitiveSet primitives) {
        // Each call wraps the given set in a new PrimitiveSetAead.
        return new PrimitiveSetAead(primitives);
    }

    public static final KeysetAeadWrapper instance = new KeysetAeadWrapper();

    public static final class PrimitiveSetAead implements AeadPrimitive {
        public final PrimitiveSet<AeadPrimitive> primitiveSet;
        public final MonitorClient.Handle encryptMonitor = KeysetHandleBuilder.defaultFactory;
        public final MonitorClient.Handle decryptMonitor = KeysetHandleBuilder.defaultFactory;

        public PrimitiveSetAead(PrimitiveSet<AeadPrimitive> primitiveSet) {
            this.primitiveSet = primitiveSet;
            // An empty set skips the monitoring setup entirely.
            if (primitiveSet.info.entries.isEmpty()) {
                return;
            }
            // Uses the global monitoring client when one is registered, else the default monitor.
            MonitorClient monitorClient = MonitorRegistry.globalInstance.monitoringClient.get();
            if (monitorClient == null) {
                monitorClient = MonitorRegistry.defaultMonitor;
            }
            KeysetHandleBuilder.buildKeyset(primitiveSet);
            monitorClient.getClass();
        }

        @Override
        public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws InvalidAlgorithmParameterException,
                InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
            MonitorClient.Handle monitor = this.encryptMonitor;
            PrimitiveSet.Entry<AeadPrimitive> primary = this.primitiveSet.primary;
            try {
                byte[] prefix = primary.prefix;
                // Output is the primary's prefix followed by the inner ciphertext, so decrypt can
                // find the key again from the leading bytes.
                byte[] concat = ByteArrayUtil.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), primary.primitive.encrypt(plaintext, associatedData));
                int i = primary.status;
                monitor.getClass();
                return concat;
            } catch (GeneralSecurityException e2) {
                monitor.getClass();
                // Failures from the inner primitive reach the caller unchanged.
                throw e2;
            }
        }

        @Override
        public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
            MonitorClient.Handle monitor = this.decryptMonitor;
            // Only ciphertexts longer than the 5-byte prefix are tried against prefixed entries;
            // shorter or equal ones go straight to the raw fallback.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOf(ciphertext, 5);
                byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (PrimitiveSet.Entry<AeadPrimitive> entry : this.primitiveSet.getEntriesForPrefix(prefix)) {
                    try {
                        // Each matching entry decrypts only the bytes after the prefix; the first
                        // success wins, and a failure is logged before the next entry is tried.
                        byte[] plaintext = entry.primitive.decrypt(ciphertextNoPrefix, associatedData);
                        monitor.getClass();
                        return plaintext;
                    } catch (GeneralSecurityException e2) {
                        KeysetAeadWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e2);
                    }
                }
            }
            // Raw entries get the full ciphertext, leading bytes included, and their failures are
            // not logged.
            for (PrimitiveSet.Entry<AeadPrimitive> entry2 : this.primitiveSet.getEntriesForPrefix(RawKeyPrefix.EMPTY)) {
                try {
                    byte[] plaintext2 = entry2.primitive.decrypt(ciphertext, associatedData);
                    monitor.getClass();
                    return plaintext2;
                } catch (GeneralSecurityException e3) {
                }
            }
            monitor.getClass();
            // Reached only after every candidate entry failed to decrypt.
            Validation.fail("decryption failed");
            return null;
        }
    }
}
