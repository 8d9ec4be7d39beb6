package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import timber.log.Timber;

public final class RetryCaptureListener implements UseCaseRequest.ErrorListener {
    public final ImageCapture imageCapture;

    public RetryCaptureListener(ImageCapture imageCapture) {
        this.imageCapture = imageCapture;
    }

    @Override // unnamed.UseCaseRequest.ErrorListener
    public final void onError(UseCaseRequest useCaseRequest) {
        ImageCapture capture = this.imageCapture;
        if (capture.getCamera() == null) {
            return;
        }
        CaptureRequestQueue queue = capture.requestQueue;
        Threads.checkMainThread();
        queue.paused = true;
        InFlightCapture inFlight = queue.inFlight;
        if (inFlight != null) {
            Threads.checkMainThread();
            // An unfinished capture is aborted and put back at the head of the queue
            if (!inFlight.captureCompletion.future.isDone()) {
                CameraException exception = new CameraException("The request is aborted silently and retried.", null);
                Threads.checkMainThread();
                inFlight.aborted = true;
                CaptureFuture captureFuture = inFlight.captureFuture;
                Objects.requireNonNull(captureFuture);
                captureFuture.cancel(true);
                inFlight.captureCallback.fail(exception);
                inFlight.processingCallback.complete(null);
                CaptureRequestQueue owner = inFlight.queue;
                CaptureRequest request = inFlight.request;
                Threads.checkMainThread();
                Timber.debug("TakePictureManager", "Add a new request for retrying.");
                owner.pending.addFirst(request);
                owner.issueNext();
            }
        }
        capture.clearPipeline(true);
        Object[] configs = new Object[1];
        String cameraId = capture.getCameraId();
        ImageCaptureConfig config = (ImageCaptureConfig) capture.currentConfig;
        AttachedStreamSpec streamSpec = capture.attachedStreamSpec;
        configs[0] = (capture.sessionBuilder = capture.createPipeline(cameraId, config, streamSpec)).build();
        ArrayList list = new ArrayList<>(1);
        Object first = configs[0];
        Objects.requireNonNull(first);
        list.add(first);
        capture.updateSessionConfigs(Collections.unmodifiableList(list));
        capture.notifyReset();
        CaptureRequestQueue queue1 = capture.requestQueue;
        Threads.checkMainThread();
        queue1.paused = false;
        queue1.issueNext();
    }
}
