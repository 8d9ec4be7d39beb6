package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.cloudinary.android.MediaManager
import com.cloudinary.android.UploadRequest
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.CompletableDeferred
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.math.floor
import kotlin.math.max
import st.babyli.babylist.App
import timber.log.Timber

/**
 * Turns content URIs into rotated JPEG files in the app cache, and uploads files through an
 * unsigned upload request.
 */
class ImageUploader(val context: Context) {

    class UploadException(message: String) : Exception(message)

    /**
     * Processes an image at the uri to correctly be rotated and optionally cropped to a square.
     *
     * @param fileUri Uri of the image to process
     * @param shouldCropToSquare whether the image is cropped to a centered square
     * @param shouldDownScale whether large images are decoded with a smaller sample size
     * @return A Result that is a Success that has the processed file or a Failure, the latter of
     *         should be handled by the caller.
     * */
    fun saveOrientedImageToFile(
        fileUri: Uri,
        shouldCropToSquare: Boolean = false,
        shouldDownScale: Boolean = true,
    ): Result<File> {
        /**
         * A null bitmap becomes an IllegalArgumentException, so decode, write and null failures
         * all come back as a logged Failure instead of a throw.
         */
        return runCatching {
            val bitmapImage = loadOrientedBitmap(fileUri, shouldCropToSquare, shouldDownScale)
                ?: throw IllegalArgumentException("bitmap was null")
            // getOrThrow rethrows a failed cache write so that it becomes this call's Failure.
            saveBitmapToCache(bitmapImage).getOrThrow()
        }.onFailure { logger.d(it) }
    }

    /**
     * Save bitmap to temporary cache for uploading
     * */
    fun saveBitmapToCache(bitmap: Bitmap): Result<File> {
        return runCatching {
            // A timestamp plus a random UUID keeps file names distinct, and createTempFile appends
            // its own random part too. Locale.US keeps the digits ASCII whatever the device locale
            // is.
            val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis())
            val uniquePhotoId = UUID.randomUUID().toString()
            val fullImageName = "$timeStamp-$uniquePhotoId"
            val cacheDir = File(context.applicationContext.cacheDir, "temp_images")
            // The mkdirs result is not checked. If the folder is still missing, createTempFile
            // throws and the call returns a Failure.
            cacheDir.mkdirs()
            val file = File.createTempFile(fullImageName, ".jpg", cacheDir)
            val file1 = File(file.absolutePath)
            try {
                BufferedOutputStream(FileOutputStream(file1)).use { out ->
                    // Quality 100 is the top of the 0 to 100 scale. JPEG output drops any alpha
                    // channel.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()
                }
            } catch (e: Exception) {
                file1.delete()
                throw e
            }
            // The bitmap passed in is recycled here, so callers must not draw or reuse it
            // afterwards.
            bitmap.recycle()
            file1
        }.onFailure { logger.d(it) }
    }

    /**
     * Uploads an image to cloudinary
     *
     * @param file the image to upload in the form of a File
     * @param folder the cloudinary folder to upload the photo into
     * @return the resulting public url of the uploaded file wrapped in a Success or an error
     *         wrapped in a Failure
     * */
    suspend fun uploadImage(file: File, folder: String?): Result<String> {
        // Completed from the success or error callback below. The method waits on it instead of
        // returning a value from the callbacks.
        val deferred = CompletableDeferred<Result<String>>()
        val path = file.path
        logger.i("Attempting to upload photo with path: $path")

        val uploadRequest: UploadRequest<*> = MediaManager.get().upload(path)
            .unsigned("unsigned_client_upload")

        // Without a folder the option is not set at all.
        folder?.let { uploadRequest.option("folder", it) }

        uploadRequest
            .callback(
                ImageUploadCallback(
                    // The callback reads the url from the result map (a missing one becomes an
                    // UploadException) and turns an error into an UploadException.
                    { uri -> deferred.complete(Result.success(uri)) },
                    { error -> deferred.complete(Result.failure(error)) },
                ),
            )
            .dispatch()

        // Wait for one of the upload callbacks to complete the result
        return deferred.await()
    }

    companion object {
        @JvmStatic
        val logger: timber.log.Timber.Forest
            get() = Timber.apply { tag("ImageUtils") }

        /**
         * Loads image from filePath, and creates a bitmap orientation based on the EXIF header value
         * of the image. Optionally crops it to be a centered square
         */
        @JvmStatic
        @Suppress("NestedBlockDepth")
        fun loadOrientedBitmap(
            fileUri: Uri?,
            shouldCropToSquare: Boolean,
            shouldDownScale: Boolean,
        ): Bitmap? {
            // A null uri returns null, and saveOrientedImageToFile turns that into a Failure.
            if (fileUri == null) {
                logger.d(IllegalArgumentException("fileUri was null"))
                return null
            }
            var inputStream: InputStream?
            var oriented: Bitmap? = null
            // Only IllegalArgumentException is caught by this block. A FileNotFoundException from
            // opening the stream propagates to the caller.
            try {
                // Read the image dimensions before decoding the full bitmap
                val options = BitmapFactory.Options()
                // This pass only fills outWidth and outHeight, without allocating pixels, so the
                // size is known before a sample size is chosen.
                options.inJustDecodeBounds = true
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                inputStream = App.appContext().contentResolver.openInputStream(fileUri)
                BitmapFactory.decodeStream(inputStream, null, options)
                // This pass consumes the stream, so a new one is opened for the real decode.
                inputStream?.close()

                // The width and height stay -1 when the header cannot be read. No bitmap is
                // decoded then, and the method returns null.
                if (options.outWidth != -1 && options.outHeight != -1) {
                    val largest = max(
                        options.outWidth,
                        options.outHeight,
                    )
                    // Scale factor relative to a largest side of 1000 pixels
                    val factor = if (largest > 1000 && shouldDownScale) {
                        // Example: 4032x3024 gives factor 4.032, floor 4 and inSampleSize 4, about
                        // 1008x756. A largest side of 3000 gives floor 3, then highestOneBit 2,
                        // about 1500 px. Images at or under 1000 px, or with downscaling off,
                        // decode at full size.
                        largest / 1000.toDouble()
                    } else {
                        1.0
                    }

                    val decOpts = BitmapFactory.Options()
                    val p = java.lang.Integer.highestOneBit(
                        floor(factor).toInt(),
                    )
                    // round the scaling factor down to a power of two
                    decOpts.inSampleSize =
                        if (p == 0) {
                            1
                        } else {
                            p
                        }
                    decOpts.inPreferredConfig = Bitmap.Config.ARGB_8888

                    // Decode the downscaled bitmap
                    inputStream =
                        App.appContext().contentResolver.openInputStream(fileUri)
                    // decodeStream returns null for data it cannot decode, and that also ends in a
                    // null result.
                    oriented = BitmapFactory.decodeStream(inputStream, null, decOpts)
                    inputStream?.close()
                }
            } catch (e: IllegalArgumentException) {
                logger.d(e)
            }

            // Exif check
            var exif: ExifInterface? = null
            var exifStream: InputStream? = null
            // A third stream is opened because both decode streams are already closed and EXIF is
            // read from the start.
            try {
                exifStream = App.appContext()
                    .contentResolver.openInputStream(fileUri)!!
                exif = ExifInterface(exifStream)
            } catch (e: IOException) {
                logger.e(e)
            } finally {
                exifStream?.close()
            }

            // If both the oriented bitmap and exif header info exists
            if (oriented != null && exif != null) {
                // Generate the desired orientation from the exif header, 1 (normal) by default
                val orientation = exif.getAttributeInt("Orientation", 1)
                val matrix = Matrix()
                // EXIF 6 maps to 90, 3 to 180, and 8 and 7 to 270 degrees. Any other value,
                // including the default 1, leaves the image unrotated.
                matrix.postRotate(
                    when (orientation) {
                        6 -> 90f
                        3 -> 180f
                        8, 7 -> 270f
                        else -> 0f
                    },
                )

                // Optionally crop it to a centered square
                var croppedSquareTopBitmap: Bitmap? = null
                if (shouldCropToSquare) {
                    // The crop window is taken from the unrotated bitmap, and the matrix rotates
                    // only that window. Example: 4000x3000 starts at x 500 and keeps a 3000x3000
                    // square.
                    croppedSquareTopBitmap = if (oriented.width >= oriented.height) {
                        // Landscape or already squared
                        Bitmap.createBitmap(
                            oriented,
                            oriented.width / 2 - oriented.height / 2,
                            0,
                            oriented.height,
                            oriented.height,
                            matrix,
                            true,
                        )
                    } else {
                        // Portrait
                        Bitmap.createBitmap(
                            oriented,
                            0,
                            oriented.height / 2 - oriented.width / 2,
                            oriented.width,
                            oriented.width,
                            matrix,
                            true,
                        )
                    }
                } else {
                    // A failed full-size copy is logged and leaves the result null.
                    try {
                        croppedSquareTopBitmap = Bitmap.createBitmap(
                            oriented,
                            0,
                            0,
                            oriented.width,
                            oriented.height,
                            matrix,
                            true,
                        )
                    } catch (e: IllegalArgumentException) {
                        logger.d(e)
                    }
                }

                return croppedSquareTopBitmap
            }
            // A decoded bitmap and readable EXIF are both required. If either is missing, no
            // bitmap is returned.
            return null
        }
    }
}
