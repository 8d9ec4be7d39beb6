/*
 * A BitmapPool that keeps nothing: get and getDirty always allocate a new bitmap, put recycles the
 * bitmap at once, and the memory hooks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public final void clearMemory() {
    }

    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // After put, the caller must not use the bitmap, because recycling frees its pixels.
        bitmap.recycle();
    }

    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
