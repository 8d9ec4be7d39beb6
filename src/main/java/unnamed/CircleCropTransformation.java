/*
 * Crops a bitmap to a circle. The circle's diameter is the smaller requested dimension, and the
 * source is scaled to cover that square and centred in it. b() feeds a fixed id into the cache-key
 * digest, and equals/hashCode treat any two instances as equal, so every instance produces the
 * same key. c() may first copy the source into a pooled bitmap of the config n0h.c chooses. It
 * then draws into a second pooled bitmap while holding a shared lock, and returns the temporary
 * copy to the pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCropTransformation extends lp1 {
    public static final byte[] b = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(cp9.a_5);

    public CircleCropTransformation() {

    }

    @Override
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(b);
    }

    @Override
    public final Bitmap c(ip1 pool, Bitmap toTransform, int outWidth, int outHeight) {
        Lock lock = n0h.d;
        int size = Math.min(outWidth, outHeight);
        final float horizontalMax = size / 2.0f;
        int currentWidth = toTransform.getWidth();
        int currentHeight = toTransform.getHeight();
        float w_scale = (float) size / currentWidth;
        float h_scale = (float) size / currentHeight;
        // The larger scale makes the image cover the square, not fit inside it. Example: a 200x100
        // source into 100x100 gives w_scale 0.5 and h_scale 1, so scale is 1. The rect is then
        // (-50, 0, 150, 100), and the overhanging sides are clipped equally.
        final float scale = Math.max(w_scale, h_scale);
        float w_final = scale * currentWidth;
        float h_final = scale * currentHeight;
        float leftRect = (size - w_final) / 2.0f;
        float topRect = (size - h_final) / 2.0f;
        RectF rectF = new RectF(leftRect, topRect, w_final + leftRect, h_final + topRect);
        Bitmap.Config config = n0h.c(toTransform);
        Bitmap toTransformDirty = null;
        // When the configs differ, the source is copied at 0,0 into a pooled bitmap of the wanted
        // config. That temporary copy is what gets drawn, and it is released at the end.
        if (config.equals(toTransform.getConfig())) {
            toTransformDirty = toTransform;
        } else {
            toTransformDirty = pool.e(toTransform.getWidth(), toTransform.getHeight(), config);
            new Canvas(toTransformDirty).drawBitmap(toTransform, 0.0f, 0.0f, null);
        }
        Bitmap canvasBitmap = pool.e(size, size, n0h.c(toTransform));
        // Marks the output bitmap as carrying alpha before anything is drawn into it.
        canvasBitmap.setHasAlpha(true);
        Canvas canvas = null;
        // All drawing with the shared paints n0h.b and n0h.c happens while holding the shared lock
        // n0h.d. The circle is drawn first and the scaled image over it, so the result depends on
        // those paints.
        lock.lock();
        try {
            canvas = new Canvas(canvasBitmap);
            canvas.drawCircle(horizontalMax, horizontalMax, horizontalMax, n0h.b);
            canvas.drawBitmap(toTransformDirty, null, rectF, n0h.c);
            // Detaches the canvas from the output bitmap before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only the converted copy made above goes back to the pool. The caller's source bitmap is
        // not handed to it.
        if (!toTransformDirty.equals(toTransform)) {
            pool.d(toTransformDirty);
        }
        return canvasBitmap;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances as equal.
        return 1101716364;
    }
}
