package unnamed;

import android.util.Base64;

public final class RandomTokenSupplier implements ValueSupplier {

    // Twelve random bytes, encoded as URL-safe Base64 without line wrapping.
    @Override
    public final Object get() {
        byte[] bytes = new byte[12];
        RandomHolder.random.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
    }
}
