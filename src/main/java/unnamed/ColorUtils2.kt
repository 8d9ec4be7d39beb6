/*
 * Holds colour-conversion constants (sRGB-to-XYZ and CAM16 XYZ/RGB matrices, the D65 white point)
 * and helpers that turn L* into an ARGB colour and an 8-bit sRGB channel into linear light on a
 * 0–100 scale, alongside a suspend helper that keeps reading pointer events until one matches.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import kotlin.math.pow

internal object ColorUtils2 {
    fun unitScale(): FlagSource =
        FlagSource(1f, 1f)

    // Waits until an event of a matching type arrives whose changes all pass the check, then returns its first change.
    suspend fun js0.awaitFirstReady(): PointerInputChangeRecord {
        while (true) {
            val event = f0(knc.Main)
            val changes = event.a
            if ((event.d and 0x42) != 0 && changes.all { si3.a(it) }) {
                return changes[0]
            }
        }
    }

    /*
       Matrices between the RGB and XYZ versions of the corresponding colour spaces, where applicable.
        */
    val SRGB_TO_XYZ = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
    )

    val CAM16_XYZ_TO_RGB = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )
    val CAM16_RGB_TO_XYZ = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
    )

    /**
     * Scaled so Y is 100; lstarToArgb multiplies each normalised XYZ component by it.
     */
    val WHITE_POINT_D65 = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Values under 1 clamp to black and over 99 to white; otherwise L* is inverted to XYZ, e.g.
     * L*=50 gives y≈0.569 and y³≈0.184, so X, Y, Z ≈ 17.5, 18.4, 20.1 before Logger2.argb.
     */
    fun lstarToArgb(lstar: Float): Int {
        if (lstar < 1.0f) {
            return Color.BLACK
        } else if (lstar > 99f) {
            return Color.WHITE
        }

        val y = (lstar + 16f) / 116f
        val yNormalized = if (lstar > 8f) y * y * y else lstar / 903.2963f

        val y3 = y * y * y
        val x = if (y3 > 0.008856452f) y3 else (y * 116f - 16f) / 903.2963f

        val z = if (y3 > 0.008856452f) y3 else (y * 116f - 16f) / 903.2963f

        return Logger2.argb(
            x * WHITE_POINT_D65[0],
            yNormalized * WHITE_POINT_D65[1],
            z * WHITE_POINT_D65[2],
        )
    }

    /**
     * Undoes the sRGB transfer curve: 0 maps to 0 and 255 to 100, and inputs at or below 0.04045
     * of full scale use the linear segment.
     */
    fun linearizeChannel(value: Int): Float {
        val v = value / 255f
        return if (v <= 0.04045f) {
            (100f * (v/ 12.92f))
        } else {
            100f * (((v + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble())).toFloat()
        }
    }

    // Relative luminance Y for L* = 50.
    fun midGrayLuminance(): Float =
        0.5689655172413793.pow(3.0).toFloat() * 100f
}
