package unnamed;

// Value class for a failed capture request
public final class CaptureErrorResult extends CapturePipeline.CaptureError {
    public final int requestId;
    public final CameraException imageCaptureException;

    public CaptureErrorResult(int requestId,
            CameraException imageCaptureException) {
        this.requestId = requestId;
        this.imageCaptureException = imageCaptureException;
    }

    @Override
    public final CameraException getImageCaptureException() { return imageCaptureException; }

    @Override
    public final int getRequestId() { return requestId; }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CapturePipeline.CaptureError) {
            CapturePipeline.CaptureError other = (CapturePipeline.CaptureError) obj;
            return requestId == other.getRequestId()
                    && imageCaptureException.equals(other.getImageCaptureException());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= requestId;
        h *= 1000003;
        h ^= imageCaptureException.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "CaptureError{"
                + "requestId=" + requestId + ", "
                + "imageCaptureException=" + imageCaptureException + ""
                + "}";
    }
}
