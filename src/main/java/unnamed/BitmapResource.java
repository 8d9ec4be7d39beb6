/*
 * Wraps a non-null Bitmap together with the BitmapPool it is returned to. Through the Resource and
 * Recyclable interfaces it exposes the bitmap, its byte size, its class and a draw-preparation
 * step.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements Resource, Recyclable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(BitmapPool bitmapPool, Bitmap bitmap) {
        ComposeUtils2.checkNotNullWithMessage(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        ComposeUtils2.checkNotNullWithMessage(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    /**
     * A null bitmap gives null instead of reaching the constructor's check; a null pool still goes
     * through that check and fails there.
     */
    public static BitmapResource createOrNull(BitmapPool bitmapPool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmapPool, bitmap);
    }

    @Override
    public final int a() {
        return BitmapUtils.getByteSize(this.bitmap);
    }

    @Override
    public final void b() {
        this.bitmap.prepareToDraw();
    }

    /**
     * Hands the bitmap back to the pool; the field is not cleared, so get() still returns the same
     * Bitmap afterwards.
     */
    @Override
    public final void c() {
        this.bitmapPool.put(this.bitmap);
    }

    @Override
    public final Class<Bitmap> d() {
        return Bitmap.class;
    }

    @Override
    public final Object get() {
        return this.bitmap;
    }
}
