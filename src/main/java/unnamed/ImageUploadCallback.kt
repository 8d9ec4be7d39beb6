package unnamed

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback

class ImageUploadCallback(
    val onSuccess: (String) -> Unit,
    val onFailure: (ImageUploader.UploadException) -> Unit
) : UploadCallback {
    override fun onStart(requestId: String?) {}

    /**
     * Only logged; neither callback fires here, so the caller keeps waiting for a later success or
     * error.
     */
    override fun onReschedule(requestId: String?, error: ErrorInfo?) {
        Logger.tag("ImageUploader")
        Logger.i("On reschedule: $requestId, error: $error")
    }

    override fun onError(requestId: String?, error: ErrorInfo?) {
        val code = error?.code
        // A null error still fails the upload, with an empty message.
        val description = error?.description ?: ""
        val exception =
            ImageUploader.UploadException(description)
        Logger.tag("ImageUploader")
        Logger.e(exception)
        onFailure(exception)
    }

    override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {}

    override fun onSuccess(requestId: String?, resultData: Map<*, *>?) {
        Logger.tag("ImageUploader")
        Logger.i("Upload successful! Result data: $resultData")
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
