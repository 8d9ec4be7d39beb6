/*
 * Wraps a camera2 output configuration in an implementation object chosen by the running SDK level
 * and exposes it through the impl field. One constructor builds that object from a surface group
 * id and a surface, one adopts a ready impl, and one wraps an existing OutputConfiguration
 * directly. Equality and hashing defer wholly to impl.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class CameraOutputConfig {
    public final OutputConfigBase impl;

    public interface OutputConfigImpl {
        void addSurface(Surface surface);

        void setCameraId(String id);

        String getCameraId();

        void enableSharing();

        Object getOutputConfiguration();

        void setDynamicRangeProfile2(long j);

        void setMirrorMode2(int i);

        void setStreamUseCase2(long j);
    }

    public CameraOutputConfig(int i, Surface surface) {
        // Checks run from the newest level down, so the first match wins: 33 and up gets
        // OutputConfigurationWrapper, 28 to 32 BaseWrapper, 26 and 27 Api26OutputConfig, anything
        // lower OutputConfigBase; the int is the surface group id of OutputConfiguration(int,
        // Surface).
        if (Build.VERSION.SDK_INT >= 33) {
            this.impl = new OutputConfigurationWrapper(new OutputConfiguration(i, surface));
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new BaseWrapper(new BaseWrapper.Builder(new OutputConfiguration(i, surface)));
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new Api26OutputConfig(new Api26OutputConfig.Builder(new OutputConfiguration(i, surface)));
        } else {
            this.impl = new OutputConfigBase(new OutputConfigBase.Builder(new OutputConfiguration(i, surface)));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CameraOutputConfig)) {
            return false;
        }
        return this.impl.equals(((CameraOutputConfig) other).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    public CameraOutputConfig(OutputConfigBase impl) {
        this.impl = impl;
    }

    public CameraOutputConfig(OutputConfiguration outputConfiguration) {
        this.impl = new OutputConfigurationWrapper(outputConfiguration);
    }
}
