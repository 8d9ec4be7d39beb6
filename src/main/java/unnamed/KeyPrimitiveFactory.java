package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyPrimitiveFactory<PrimitiveT, KeyProtoT extends SourceValue> {
    public final Class<PrimitiveT> primitiveClass;

    public KeyPrimitiveFactory(Class<PrimitiveT> cls) {
        this.primitiveClass = cls;
    }

    public abstract PrimitiveT createPrimitive(KeyProtoT keyprotot) throws GeneralSecurityException;
}
