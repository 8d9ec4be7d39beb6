/*
 * Builds a qr9 from an rr9 key by pairing one value of the key with an ls client that pr9 returns
 * for the key's string.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class EncryptionKeyManager extends dvc {

    public EncryptionKeyManager(Class cls) {
        super(cls);
    }

    @Override // unnamed.dvc
    public final Object a(b3b key) throws GeneralSecurityException {
        rr9 envelopeKey = (rr9) key;
        String keyString = envelopeKey.D().C();
        ls client = pr9.a(keyString).b(keyString);
        return new qr9(envelopeKey.D().B(), client);
    }
}
