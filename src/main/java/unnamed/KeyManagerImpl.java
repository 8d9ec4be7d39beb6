/*
 * Builds a StreamCipher from a key proto's raw key bytes and the IV size in its parameters.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public final class KeyManagerImpl extends KeyPrimitiveFactory {
    @Override // unnamed.KeyPrimitiveFactory
    public final Object createPrimitive(IafParseState key) throws InvalidAlgorithmParameterException {
        // Any key that is not a KeyProto fails this cast.
        KeyProto keyProto = (KeyProto) key;
        return new StreamCipher(new RawKey(keyProto.getKeyValue().toByteArray()), keyProto.getParams().getIvSize());
    }

    public KeyManagerImpl(Class cls) {
        super(cls);
    }
}
