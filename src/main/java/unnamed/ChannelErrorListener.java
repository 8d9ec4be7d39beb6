package unnamed;

public final class ChannelErrorListener extends AbstractEventListener {
    public final CaptureFutures.CameraDeviceCallback listener;
    public final ItemSource connection;

    public ChannelErrorListener(CaptureFutures.CameraDeviceCallback cameraDeviceCallback, ItemSource itemSource) {
        this.listener = cameraDeviceCallback;
        this.connection = itemSource;
    }

    @Override // unnamed.AbstractEventListener
    public final void onEventCompleted(int i, CaptureMetadata captureMetadata) {
        this.listener.complete(null);
        ((CameraInfoImpl) this.connection).removeListener(this);
    }
}
