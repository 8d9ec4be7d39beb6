/*
 * Bridges an image-available callback to an analysis callback. It takes the latest image from the
 * source and delivers it. When no image comes back, or the source throws IllegalStateException, it
 * reports an error for the pending capture request, if there is one.
 */
package unnamed;

public final class ImageAnalysisAdapter implements ImageSource.ImageAvailableListener {
    public final ImageAnalysisCallback callback;

    public ImageAnalysisAdapter(ImageAnalysisCallback imageAnalysisCallback) {
        this.callback = imageAnalysisCallback;
    }

    @Override
    public final void onImageAvailable(ImageSource imageReader) {
        androidx.camera.core.ImageProxy image;
        ImageAnalysisCallback analysisCallback = this.callback;
        try {
            image = imageReader.acquireLatestImage();
            // On success the image is handed to deliver and the method returns, skipping the error
            // path.
            if (image != null) {
                analysisCallback.deliver(image);
                return;
            }
            // A null image is reported as an error only when a request is pending; with no request
            // it is dropped silently.
            PendingCapture captureRequest = analysisCallback.request;
            if (captureRequest != null) {
                int requestId = captureRequest.requestId;
                analysisCallback.onError(new CaptureErrorResult(requestId, new CameraException("Failed to acquire latest image", null)));
            }
        } catch (IllegalStateException exception) {
            // Same error as above, but with the caught exception as its cause; an
            // IllegalStateException thrown by deliver itself also lands here.
            PendingCapture pendingCapture = analysisCallback.request;
            if (pendingCapture != null) {
                int requestId = pendingCapture.requestId;
                analysisCallback.onError(new CaptureErrorResult(requestId, new CameraException("Failed to acquire latest image", exception)));
            }
        }
    }
}
