package unnamed;

import java.security.GeneralSecurityException;

public final class DerivedKeyFactory extends KeyManagerBase<Object> {
    public final KeyManagerBase.KeyFactory factory;

    public DerivedKeyFactory(ByteArrayWrapper input, KeyManagerBase.KeyFactory factory) {
        super(input);
        this.factory = factory;
    }

    @Override
    public final AbstractDecoder deriveKey(KeyFormat keyFormat) throws GeneralSecurityException {
        return this.factory.deriveKey(keyFormat);
    }
}
