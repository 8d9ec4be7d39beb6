/*
 * Runnable that finalizes an image capture on the main thread. If the controller's capture state
 * is still open, it finishes that state and then hands the result to the state's executor. A
 * closed state makes run a no-op.
 */
package unnamed;

public final class ImageCaptureFinalizer implements Runnable {

    public final ImageCaptureController imageCapture;

    public final ImageCape captureResult;

    public ImageCaptureFinalizer(ImageCaptureController controller, ImageCape result) {
        this.imageCapture = controller;
        this.captureResult = result;
    }

    @Override
    public final void run() {
        ImageCaptureController controller = this.imageCapture;

        CaptureState captureState = controller.state;

        ThreadGuard.checkMainThread();

        if (!captureState.closed) {
            // The capture future has to be done by now; the message states the required order of
            // onImageCaptured and onFinalResult.
            CameraProfileHelper.checkArgumentMessage("onImageCaptured() must be called before onFinalResult()", captureState.capture.future.isDone());

            // finish() runs before the listener dispatch is queued, so the state is complete by
            // the time listeners get the result.
            captureState.finish();
            CaptureExecutor executorHolder = captureState.executorHolder;
            executorHolder.getExecutor().execute(new ListenerDispatchRunnable(executorHolder, this.captureResult));
        }
    }
}
