/*
 * Envelope encryption: each encrypt call makes a new data key through the key registry, seals it
 * with the wrapped cipher and seals the payload with the new key. Decrypt reverses this by
 * splitting the length-prefixed input, unsealing the data key and rebuilding a cipher from it. The
 * template's type URL picks both the key manager and the primitive.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Encrypts with a freshly generated data key; the data key is encrypted by the wrapped cipher.
 * Ciphertext layout: 4-byte length of the encrypted key, the encrypted key, the payload.
 */
public final class EnvelopeAead implements AeadCipher {
    public static final byte[] EMPTY_AAD = new byte[0];
    public final AeadCipher dekAead;
    public final DekTemplate key;

    public EnvelopeAead(DekTemplate dekTemplate, AeadCipher aeadCipher) {
        this.key = dekTemplate;
        this.dekAead = aeadCipher;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        DekTemplate dekTemplate = this.key;
        AtomicReference<KeyManagerTable> atomicReference = KeyRegistry.managers;
        KeyProto keyProto;
        // Key creation runs under the KeyRegistry class lock, and a type URL whose new-key
        // permission is false fails here before any key is made.
        synchronized (KeyRegistry.class) {
            String typeUrl = dekTemplate.getTypeUrl();
            KeyManagerHolder holder = KeyRegistry.managers.get().get(typeUrl).manager();
            if (!(Boolean) KeyRegistry.newKeyAllowed.get(dekTemplate.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + dekTemplate.getTypeUrl());
            }
            l12 format = dekTemplate.getValue();
            try {
                KeyTypeHandler.FormatFactory factory = holder.typeManager.keyFactory();
                // The template value is parsed into a format, validated and then used to create
                // the key; a parse failure is rethrown as GeneralSecurityException naming the
                // format class.
                KeyProto parsed = factory.parseFormat(format);
                factory.validateFormat(parsed);
                keyProto = factory.create(parsed);
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Failures parsing proto of type ".concat(holder.typeManager.keyFactory().formatClass.getName()), e);
            }
        }
        byte[] a = ((SerializableMessage) keyProto).toBytes();
        // The data key is sealed with empty associated data, while the caller's associated data
        // binds only the payload.
        byte[] encrypt = this.dekAead.encrypt(a, EMPTY_AAD);
        byte[] encrypt2 = ((AeadCipher) KeyRegistry.getPrimitive(this.key.getTypeUrl(), l12.g(a, 0, a.length), AeadCipher.class)).encrypt(bArr, bArr2);
        // For a 60-byte sealed key and a 100-byte payload ciphertext, the buffer is 164 bytes: the
        // big-endian int 60, then the key, then the payload.
        return ByteBuffer.allocate(encrypt.length + 4 + encrypt2.length).putInt(encrypt.length).put(encrypt).put(encrypt2).array();
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) {
        try {
            try {
                ByteBuffer wrap = ByteBuffer.wrap(bArr);
                int i = wrap.getInt();
                // The length must fit after the 4-byte prefix; input shorter than 4 bytes fails in
                // getInt and is rethrown below as invalid ciphertext.
                if (i <= 0 || i > bArr.length - 4) {
                    throw new GeneralSecurityException("invalid ciphertext");
                }
                byte[] bArr3 = new byte[i];
                wrap.get(bArr3, 0, i);
                byte[] bArr4 = new byte[wrap.remaining()];
                wrap.get(bArr4, 0, wrap.remaining());
                byte[] decrypt = this.dekAead.decrypt(bArr3, EMPTY_AAD);
                String typeUrl = this.key.getTypeUrl();
                AtomicReference<KeyManagerTable> atomicReference = KeyRegistry.managers;
                l12.f emptyBytes = l12.b;
                return ((AeadCipher) KeyRegistry.getPrimitive(typeUrl, l12.g(decrypt, 0, decrypt.length), AeadCipher.class)).decrypt(bArr4, bArr2);
            } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
                throw new GeneralSecurityException("invalid ciphertext", e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
