package unnamed;

/**
 * Completes a camera callback when a capture request finishes or fails.
 */
public final class CameraCaptureCallbackAdapter extends AbstractEventListener {

  public final CameraCallbacks.CameraDeviceCallback callback;

  /**
   * @param callback The callback to be completed.
   */
  public CameraCaptureCallbackAdapter(CameraCallbacks.CameraDeviceCallback callback) {
    this.callback = callback;
  }

  /**
   * Fails the callback because the camera is closed.
   */
  @Override
  public void onBegin(int requestId) {
    // The request id is ignored, and every call fails the same callback.
    CameraException e = new CameraException(
        "Capture request is cancelled because camera is closed", null);
    callback.setException(e);
  }

  @Override
  public void onStateChanged(int requestId, CaptureMetadata captureMetadata) {
    // Completes with a null result. The capture metadata is not passed on.
    callback.setResult(null);
  }

  @Override
  public void onEvent(int requestId, CaptureFailure2 captureFailure) {
    // The message always names Reason.ERROR, and captureFailure is not read.
    CameraException e = new CameraException(
        "Capture request failed with reason " + CaptureFailure2.Reason.ERROR,
        null);
    callback.setException(e);
  }
}
