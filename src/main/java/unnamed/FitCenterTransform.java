package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransform extends lp1 {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(cp9.a_5);

    @Override
    public final boolean equals(Object other) {
        return other instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // Only the class id bytes go into the cache key, matching the type-only equals.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap c(ip1 bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        return n0h.b(bitmapPool, toTransform, outWidth, outHeight);
    }
}
