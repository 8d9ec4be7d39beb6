/*
 * Turns upload callbacks into two Kotlin lambdas: a successful upload passes its result URL to
 * onSuccess, while errors or a result without a usable URL reach onFailure as an UploadException.
 * Start and progress events are ignored, and reschedules are only logged.
 */
package unnamed

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import timber.log.Timber

class ImageUploadCallback(
    val onSuccess: (String) -> Unit,
    val onFailure: (ImageUploader.UploadException) -> Unit
) : UploadCallback {
    override fun onStart(requestId: String?) {}

    override fun onReschedule(requestId: String?, error: ErrorInfo?) {
        Timber.tag("ImageUploader")
        Timber.i("On reschedule: $requestId, error: $error")
    }

    override fun onError(requestId: String?, error: ErrorInfo?) {
        val code = error?.code
        val description = error?.description ?: ""
        val exception =
            ImageUploader.UploadException(description)
        Timber.tag("ImageUploader")
        Timber.e(exception)
        onFailure(exception)
    }

    override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {}

    override fun onSuccess(requestId: String?, resultData: Map<*, *>?) {
        Timber.tag("ImageUploader")
        Timber.i("Upload successful! Result data: $resultData")
        val url =
            resultData?.let { it["secure_url"] ?: it["url"] } as? String
        if (url != null) {
            onSuccess(url)
        } else {
            val message = "Result was empty"
            onFailure(ImageUploader.UploadException(message))
        }
    }
}
