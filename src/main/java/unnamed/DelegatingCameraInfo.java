/*
 * Camera information wrapper in which each method forwards its call unchanged to the wrapped
 * delegate and returns the delegate's result. getCameraId, getLensFacing, getSupportedRotations
 * and unwrap are not final, so a subclass can override just those and inherit the rest of the
 * forwarding.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.concurrent.Executor;

public class DelegatingCameraInfo implements CameraInfoImpl {
    /**
     * Set once in the constructor. If it is null, the first forwarded call throws
     * NullPointerException.
     */
    public final CameraInfoImpl delegate;

    public DelegatingCameraInfo(CameraInfoImpl cameraInfoImpl) {
        this.delegate = cameraInfoImpl;
    }

    @Override
    public String getCameraId() {
        return this.delegate.getCameraId();
    }

    @Override
    public final StateStream getCameraState() {
        return this.delegate.getCameraState();
    }

    @Override
    public final String getCameraIdString() {
        return this.delegate.getCameraIdString();
    }

    @Override
    public int getLensFacing() {
        return this.delegate.getLensFacing();
    }

    @Override
    public final List<Size> getOutputSizes(int i) {
        return this.delegate.getOutputSizes(i);
    }

    @Override
    public final int getSensorRotation() {
        return this.delegate.getSensorRotation();
    }

    @Override
    public int getSupportedRotations(int i) {
        return this.delegate.getSupportedRotations(i);
    }

    @Override
    public final void registerCallback(Executor executor, ChannelErrorListener channelErrorListener) {
        this.delegate.registerCallback(executor, channelErrorListener);
    }

    @Override
    public final void unregisterCallback(AbstractEventListener abstractEventListener) {
        this.delegate.unregisterCallback(abstractEventListener);
    }

    @Override
    public CameraInfoImpl unwrap() {
        // Returns delegate.unwrap() rather than the delegate itself, so the result comes from the
        // wrapped object's own unwrapping.
        return this.delegate.unwrap();
    }

    @Override
    public final List<Size> getHighResolutionSizes(int i) {
        return this.delegate.getHighResolutionSizes(i);
    }
}
