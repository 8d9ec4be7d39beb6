/*
 * Pass-through decoder for Bitmap sources: a accepts every source, and b wraps the given Bitmap as
 * it is, ignoring width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;

public final class UnitBitmapDecoder implements h8e {
    @Override
    public final boolean a(Object source, rwb options) {
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    @Override
    public final b8e b(Object source, int width, int height, rwb options) {
        Bitmap bitmap = (Bitmap) source;
        return new a(bitmap);
    }

    /**
     * Resource holding the Bitmap. a reports ohh.c of it and d reports Bitmap.class, while c does
     * nothing, so the Bitmap is not released here.
     */
    public static final class a implements b8e {
        public final Bitmap a;

        public a(Bitmap bitmap) {
            this.a = bitmap;
        }

        @Override
        public final int a() {
            return ohh.c(this.a);
        }

        @Override
        public final void c() {
        }

        @Override
        public final Class<Bitmap> d() {
            return Bitmap.class;
        }

        @Override
        public final Object get() {
            return this.a;
        }
    }
}
