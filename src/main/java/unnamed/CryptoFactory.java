/*
 * Puts the creation of JCA engine objects behind one interface, with a nested factory for each of
 * Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac, MessageDigest and Signature. Every
 * factory takes an algorithm name and an optional Provider: with a null provider it looks the
 * algorithm up among the installed providers, otherwise it binds the lookup to that provider. Any
 * failure, including the checked NoSuchAlgorithmException, is rethrown unchanged through
 * sneakyThrow, so callers see the original exception with no wrapping and no throws clause.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public interface CryptoFactory<T> {
    /**
     * provider may be null to mean no preference; the result type depends on the implementing
     * factory.
     */
    T getInstance(String algorithm, Provider provider);

    /**
     * Implements the raw interface, so getInstance returns Object and callers must cast to Cipher
     * themselves.
     */
    public static final class CipherFactory implements CryptoFactory {
        public Object getInstance(String algorithm, Provider provider) {
            try {
                // With a null provider, Cipher.getInstance searches the installed providers in
                // preference order; for a full transformation string it can also fail with
                // NoSuchPaddingException.
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            } catch (Throwable thrown) {
                // Because Throwable is caught, errors and runtime exceptions from the lookup also
                // pass through sneakyThrow unchanged.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            // The cast to E is unchecked and erased at run time, so the original Throwable is
            // thrown as it is; the RuntimeException return type lets callers write throw and
            // satisfy the compiler's flow analysis.
            throw (E) thrown;
        }
    }

    public static final class KeyAgreementFactory implements CryptoFactory {
        public Object getInstance(String algorithm, Provider provider) {
            try {
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Each nested class keeps its own private copy of this helper, so changing how failures
         * are rethrown means editing all seven.
         */
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

    public static final class KeyFactoryFactory implements CryptoFactory {
        public Object getInstance(String algorithm, Provider provider) {
            try {
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

    public static final class KeyPairGeneratorFactory implements CryptoFactory {
        public Object getInstance(String algorithm, Provider provider) {
            try {
                return provider == null ? KeyPairGenerator.getInstance(algorithm)
                        : KeyPairGenerator.getInstance(algorithm, provider);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

    public static final class MacFactory implements CryptoFactory {
        public Object getInstance(String algorithm, Provider provider) {
            try {
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

    public static final class MessageDigestFactory implements CryptoFactory {
        public Object getInstance(String algorithm, Provider provider) {
            try {
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

    public static final class SignatureFactory implements CryptoFactory {
        public Object getInstance(String algorithm, Provider provider) {
            try {
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

}
