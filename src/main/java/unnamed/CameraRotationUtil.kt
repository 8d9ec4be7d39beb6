package unnamed

import android.view.Surface
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Functions for dealing with camera metadata about rotation.
 */
object CameraRotationUtil : FrameValueCallback {

    val COMPOSABLE_LAMBDA: ComposableLambda = composableLambdaInstance(492235855, false, ComposableContentLambda())

    /**
     * Converts a surface rotation constant into degrees.
     *
     * @param surfaceRotation The rotation specified by the enum
     * [Surface.ROTATION_0],
     * [Surface.ROTATION_90],
     * [Surface.ROTATION_180],
     * [Surface.ROTATION_270].
     *
     * @return The rotation in degrees (will be between 0-270).
     */
    fun surfaceRotationToDegrees(surfaceRotation: Int): Int = when (surfaceRotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> {
            IllegalArgumentErrors.throwIllegal("Unsupported surface rotation: $surfaceRotation")
            0
        }
    }

    /**
     * Gets the relative rotation required to map coordinates in one reference frame to another.
     *
     * @param destRotationDegrees     Destination rotation in degrees.
     * @param sourceRotationDegrees   Source rotation in degrees.
     * @param isOppositeFacing     `true` if the destination and source coordinate systems
     *                             are opposite facing.
     * @return Rotation difference between the two coordinate systems in degrees.
     */
    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacing: Boolean,
    ): Int {
        // Opposite facing: source 90 and dest 270 give (90 - 270 + 360) % 360 = 180. The +360
        // keeps the left operand non-negative for inputs in 0..359. Same facing: 90 + 270 gives 0.
        val result =
            if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }
        // The message string is built only when this log level is enabled for the tag.
        if (CameraLogger.isLogLevelEnabled(2, CameraLogger.truncateTag("CameraOrientationUtil"))) {
            CameraLogger.log(
                "CameraOrientationUtil",
                "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, " +
                    "sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=" +
                    "$isOppositeFacing, result=$result",
            )
        }
        return result
    }

    /**
     * Parses a point from the reader, applying scale to it.
     */
    override fun getValue(
        reader: JsonReader2,
        scale: Float,
    ): Any? =
        JsonPointParser.parsePoint(reader, scale)
}
