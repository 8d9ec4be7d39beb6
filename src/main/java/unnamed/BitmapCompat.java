/*
 * Groups a nested abstract bitmap info type, with count and source accessors, and a static gainmap
 * check on a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCompat {

    public abstract static class BitmapInfo {

        public abstract int getCount();

        public abstract BitmapSource getSource();
    }

    public static final class GainmapChecker {

        public static boolean hasGainmap(Bitmap obj) {
            return obj.hasGainmap();
        }
    }

}
