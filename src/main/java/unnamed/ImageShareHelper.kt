package unnamed

import android.content.Context
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Saves images from their URL into the app's cache so they can be shared; the download and the
 * write run on [ioDispatcher].
 */
class ImageShareHelper(
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /** A content Uri of the saved copy, or null if the download or the write failed. */
    suspend fun saveImage(url: String): Uri? =
        withContext(ioDispatcher) { ImageSaver(this@ImageShareHelper, url).saveImage(this) }

    companion object {
        fun timestampFileName(): String =
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(System.currentTimeMillis())
    }
}
