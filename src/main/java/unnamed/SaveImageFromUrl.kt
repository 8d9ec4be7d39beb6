/*
 * Downloads an image from a URL, decodes it into a bitmap and saves it: to the gallery on API 29
 * and up, otherwise to a file.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Build
import java.net.URL
import timber.log.Timber

class SaveImageFromUrl(private val imageSaver: ContextProviderBitmapSaver, private val imageUrl: String) {
    /**
     * Any exception from downloading, decoding or saving is caught, logged with the URL and
     * reported as false.
     */
    suspend fun run(): Boolean = runCatching {
        // Create image bitmap from URL.
        val bytes = URL(imageUrl).readBytes()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.count())

        // Save decoded bitmap.
        if (Build.VERSION.SDK_INT >= 29) {
            imageSaver.saveToGallery(image)
        } else {
            imageSaver.saveToFile(image)
        }
    }.getOrElse { error ->
        Timber.e("Error saving image from $imageUrl: $error")
        false
    }
}
