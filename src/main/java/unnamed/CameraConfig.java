/*
 * Captures a camera's sensor orientation and lens facing together with a target aspect ratio. It
 * uses them to turn a requested output resolution into one that matches the image's rotation
 * relative to the sensor.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class CameraConfig {

    public final int sensorOrientation;
    public final int lensFacing;

    public final Rational aspectRatio;
    public final boolean isLandscape;

    public CameraConfig(CameraInfoImpl cameraInfo, Rational aspectRatio) {
        sensorOrientation = cameraInfo.getSensorOrientation();
        lensFacing = cameraInfo.getLensFacing();
        this.aspectRatio = aspectRatio;
        // A null ratio counts as landscape. 4/3 gives true, 3/4 gives false and 1/1 gives true.
        this.isLandscape = aspectRatio == null || aspectRatio.getNumerator() >= aspectRatio.getDenominator();
    }

    // Gets the size that is adjusted with sensor rotation degrees.
    public final Size getAdjustedSize(OutputConfig config) {
        int surfaceRotationDegrees = config.getTargetRotation();
        Size size = config.getTargetResolution();
        if (size != null) {
            int degrees = CameraRotationUtil.surfaceRotationToDegrees(surfaceRotationDegrees);
            boolean lensFacingFlag = 1 == lensFacing;
            int relativeDegrees =
                    CameraRotationUtil.getRelativeImageRotation(degrees, sensorOrientation, lensFacingFlag);
            // Quarter turns swap the sides, so 1920x1080 becomes 1080x1920. Any other relative
            // rotation, or a null resolution, returns the size unchanged.
            if (relativeDegrees == 90 || relativeDegrees == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }
}
