/*
 * Turns image data into a PNG in the device's shared Pictures collection. saveImage decodes Base64
 * text on the injected dispatcher, while saveToGallery(imageUrl) downloads bytes on the calling
 * thread. Both then pick a writer by API level: from Android 10 (Q) the companion's saveToGallery
 * inserts a MediaStore row, and below it saveToFile writes straight into the public Pictures
 * directory. Each writer catches its own failures, logs them with Timber and returns false, so
 * callers only ever receive a Boolean.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

class BitmapSaver(
    private val context: Context,
    private val scope: CoroutineDispatcher,
) {
    /**
     * Returns the Boolean of the chosen branch: false when the bytes do not decode to a bitmap,
     * otherwise the writer's own result.
     */
    suspend fun saveImage(imageData: String) =
        withContext(scope) {
            val bytes = Base64.decode(imageData, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap == null) {
                false
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToGallery(this@BitmapSaver, bitmap)
            } else {
                saveToFile(this@BitmapSaver, bitmap)
            }
        }

    /** The dispatcher the share screen saves its QR code on. */
    val dispatcher: CoroutineDispatcher get() = scope

    /**
     * Downloads the image at [imageUrl] and saves it as [saveImage] does (the gallery from API 29,
     * else a file). A failed download, decode or save is logged and gives false.
     */
    fun saveToGallery(imageUrl: String?): Boolean = runCatching {
        val bytes = URL(imageUrl).readBytes()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveToGallery(this, image) else saveToFile(this, image)
    }.getOrElse { error ->
        Timber.e("Error saving image from $imageUrl: $error")
        false
    }

    companion object {
        fun saveToFile(
            o: BitmapSaver,
            bitmap: Bitmap,
        ): Boolean =
            runCatching {
                val directory =
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES,
                    )
                val file = File(directory, "image-${timestampFileName()}.png")

                val fileOutputStream = FileOutputStream(file)
                // use closes the stream even if compress throws. The quality value 100 is ignored
                // for lossless PNG, but the API requires it.
                fileOutputStream.use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                // Reaching this line counts as success. Any exception from the directory, file or
                // stream goes to onFailure and becomes false.
                true
            }.onFailure {
                Timber.e("Error saving bitmap: $it")
            }.getOrDefault(false)

        fun saveToGallery(
            o: BitmapSaver,
            bitmap: Bitmap,
        ): Boolean =
            o
                .runCatching {
                    val values =
                        ContentValues().apply {
                            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "image-${timestampFileName()}")
                            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
                            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                            // IS_PENDING 1 keeps the new item hidden from other apps until the
                            // bytes are written and the flag is cleared below.
                            put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
                        }

                    // A null Uri means no row was created, so there is nothing to remove before
                    // returning false.
                    val uri =
                        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            ?: return@runCatching false

                    try {
                        context.contentResolver.openOutputStream(uri)?.use { out ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        } ?: run {
                            context.contentResolver.delete(uri, null, null)
                            return@runCatching false
                        }
                    } catch (e: Throwable) {
                        context.contentResolver.delete(uri, null, null)
                        throw e
                    }

                    // Clearing the values first makes the update change only IS_PENDING, which
                    // publishes the finished image.
                    values.clear()
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                    context.contentResolver.update(uri, values, null, null)

                    true
                }.onFailure {
                    Timber.e("Error saving bitmap: $it")
                }.getOrDefault(false)

        /**
         * Timestamp to the second. Locale.US keeps the digits and separators the same whatever the
         * device locale is.
         */
        fun timestampFileName(): String =
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(System.currentTimeMillis())
    }
}
