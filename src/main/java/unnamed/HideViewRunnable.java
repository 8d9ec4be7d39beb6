package unnamed;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final CameraBinding host;

    public HideViewRunnable(CameraBinding cameraBinding) {
        this.host = cameraBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The overlay is hidden and takes no layout space.
        this.host.getIndicator().setVisibility(View.GONE);
    }
}
