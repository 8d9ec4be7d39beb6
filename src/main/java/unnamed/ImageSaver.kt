package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Downloads an image into the app's cache and exposes it through the file provider.
 */
internal class ImageSaver(
    private val owner: ImageShareHelper,
    private val url: String,
) {
    private val context: Context get() = owner.context

    /**
     * Downloads the image at [url] and saves it to a temporary file.
     *
     * @return a content [Uri] for the saved image, or null if saving failed.
     */
    suspend fun saveImage(scope: CoroutineScope): Uri? {
        val context = context
        // Any exception, such as a malformed URL or failed download, is logged and turns into a
        // null result.
        return runCatching {
            // Create a temp file to store the image.
            val fileName = "image-${ImageShareHelper.timestampFileName()}"
            val tempDirectory = File(context.applicationContext.cacheDir, "temp_images/shared")
            tempDirectory.mkdirs()
            // createTempFile adds a unique part to the name, so repeated saves never overwrite
            // each other; it throws if the directory could not be made.
            val tempFile = File.createTempFile(fileName, ".png", tempDirectory)

            // Write the image to the temp file.
            val bytes = URL(url).readBytes()
            // Bytes are written unchanged, whatever their format, despite the .png suffix.
            tempFile.outputStream().use { it.write(bytes) }

            // Return a content provider `Uri` to the image.
            FileProvider.getUriForFile(context, "st.babyli.babylist.provider", tempFile)
        }
            .onFailure { e -> Timber.d("Error saving image from $url: $e") }
            .getOrNull()
    }
}
