/*
 * Contract for a bitmap pool: fetch by size and config, return bitmaps, release memory.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
   void clearMemory();

   Bitmap get(int width, int height, Bitmap.Config config);

   Bitmap getDirty(int width, int height, Bitmap.Config config);

   void put(Bitmap bitmap);

   void trimMemory(int level);
}
