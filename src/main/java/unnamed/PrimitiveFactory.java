package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory<B, P> {

    /** Creates a primitive from the given {@code key}. */
    public P createPrimitive(KeyMaterial<B> key) throws GeneralSecurityException;

    public Class<B> getInputClass();
    public Class<P> getOutputClass();
}
