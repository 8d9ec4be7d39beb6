/*
 * Draws the held bitmap, wrapped as a BitmapImage, onto the given ImageDrawTarget.
 */
package unnamed

import android.graphics.Bitmap

class BitmapDrawer(private val bitmap: Bitmap) : (ImageDrawTarget) -> Unit {
    override fun invoke(scope: ImageDrawTarget) {
        scope.drawImage(BitmapImage(bitmap))
    }
}
