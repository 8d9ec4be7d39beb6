package unnamed;

public final class HideViewRunnable implements Runnable {
    public final CameraBinding host;

    public HideViewRunnable(CameraBinding cameraBinding) {
        this.host = cameraBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 8 is View.GONE, so the overlay is hidden and takes no layout space.
        this.host.getIndicator().setVisibility(8);
    }
}
