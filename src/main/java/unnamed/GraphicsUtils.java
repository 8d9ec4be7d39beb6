/*
 * Static graphics helpers: a shared identity matrix, per-thread PathMeasure, Path and float[4]
 * scratch objects, the system display density, quiet closing, in-place path trimming and bitmap
 * scaling. trimPath borrows the thread-local measure and both scratch paths, so each thread works
 * on its own copies and needs no locking.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class GraphicsUtils {
    /**
     * A mutable Matrix shared by every caller, so nobody may change it.
     */
    public static final Matrix identityMatrix = new Matrix();

    /**
     * sqrt(2) / 2, about 0.7071, stored as a float.
     */
    public static final float halfSqrt2 = (float) (Math.sqrt(2.0d) / 2.0d);
    public static final ThreadLocal<PathMeasure> measureLocal = new ThreadLocal<PathMeasure>() {
        @Override
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> tempPathLocal = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> pointsLocal = new ThreadLocal<float[]>() {
        @Override
        public float[] initialValue() {
            return new float[4];
        }
    };

    public static float displayDensity() {
        // Reads the system Resources, so the value is the device's default display density, not
        // one taken from an app's own configuration.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // checked close failures are ignored
        }
    }

    /**
     * Trims path in place to the part between fractions f and f2 of its length, shifted by the
     * fraction f3 and wrapped around the end when needed; for example, length 100 with f = 0.2, f2
     * = 0.6 and f3 = 0.5 gives 70..110, kept as 70..100 plus 0..10.
     */
    public static void trimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = measureLocal.get();
        Path path2 = pathLocal.get();
        Path path3 = tempPathLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // f = 1 with f2 = 0 leaves the path untouched instead of emptying it.
        if (f == 1.0f && f2 == 0.0f) {
            return;
        }
        // Paths shorter than 1 unit, and ranges within 0.01 of the full length, are also left as
        // they are.
        if (length < 1.0f || Math.abs((f2 - f) - 1.0f) < 0.01d) {
            return;
        }
        float f4 = f * length;
        float f5 = length * f2;
        float fMin = Math.min(f4, f5);
        float fMax = Math.max(f4, f5);
        float f6 = length * f3;
        float f7 = fMin + f6;
        float f8 = fMax + f6;
        if (f7 >= length && f8 >= length) {
            f7 = MathUtils2.floorMod(f7, length);
            f8 = MathUtils2.floorMod(f8, length);
        }
        if (f7 < 0.0f) {
            f7 = MathUtils2.floorMod(f7, length);
        }
        if (f8 < 0.0f) {
            f8 = MathUtils2.floorMod(f8, length);
        }
        // Equal ends after wrapping mean an empty range, so the path is cleared.
        if (f7 == f8) {
            path.reset();
            return;
        }
        // The start comes after the end, for example 80 and 20, so it moves one length back to
        // −20. The first segment is then clamped to 0..20, and the branch below adds 80..100.
        if (f7 >= f8) {
            f7 -= length;
        }
        path2.reset();
        // With startWithMoveTo set to true, each piece starts a new contour, so the two parts are
        // not joined by a line.
        pathMeasure.getSegment(f7, f8, path2, true);
        if (f8 > length) {
            path3.reset();
            pathMeasure.getSegment(0.0f, f8 % length, path3, true);
            path2.addPath(path3);
        } else if (f7 < 0.0f) {
            path3.reset();
            pathMeasure.getSegment(f7 + length, length, path3, true);
            path2.addPath(path3);
        }
        // Copies the assembled scratch path into the caller's path, which leaves the scratch path
        // free for the next call.
        path.set(path2);
    }

    /**
     * Returns the same bitmap when the size already matches. Otherwise it returns a new scaled
     * bitmap and recycles the input, so the caller must not use the original after a resize.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        bitmap.recycle();
        return bitmapCreateScaledBitmap;
    }
}
