/*
 * Builds a mutable Bitmap of the given size. It turns an integer code into a Bitmap config and a
 * ColorSpaceType into a platform ColorSpace. Known HdrColorSpaces constants map straight to named
 * spaces. Otherwise, on Android 14 and later the type converts itself. If that gives nothing, an
 * RGB type is rebuilt from its primaries, white point and transfer data, and any other type falls
 * back to sRGB.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build

object BitmapCreator {
    @JvmStatic
    fun createBitmap(width: Int, height: Int, configCode: Int, colorSpaceType: ColorSpaceType): Bitmap {
        val config = BitmapConfigs.toConfig(configCode)
        val colorSpace: ColorSpace? = when (colorSpaceType) {
            HdrColorSpaces.SRGB -> ColorSpace.get(ColorSpace.Named.SRGB)
            HdrColorSpaces.ACES -> ColorSpace.get(ColorSpace.Named.ACES)
            HdrColorSpaces.ACESCG -> ColorSpace.get(ColorSpace.Named.ACESCG)
            HdrColorSpaces.ADOBE_RGB -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            HdrColorSpaces.BT2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            HdrColorSpaces.BT709 -> ColorSpace.get(ColorSpace.Named.BT709)
            HdrColorSpaces.CIE_LAB -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            HdrColorSpaces.CIE_XYZ -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            HdrColorSpaces.DCI_P3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            HdrColorSpaces.DISPLAY_P3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            HdrColorSpaces.EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            HdrColorSpaces.LINEAR_EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            HdrColorSpaces.LINEAR_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            HdrColorSpaces.NTSC_1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            HdrColorSpaces.PRO_PHOTO_RGB -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            HdrColorSpaces.SMPTE_C -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            else -> {
                // Below API 34 the conversion is skipped, and the null result sends control into
                // the fallback block below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    colorSpaceType.toColorSpace()
                } else null
            }
        } ?: run {
            if (colorSpaceType is RgbColorSpaceType) {
                val name = colorSpaceType.name
                val whitePoint = colorSpaceType.whitePoint.toFloatArray()
                // Parametric transfer curves become TransferParameters, and a null here means the
                // type supplies function-based transfer instead.
                val transferParameters = colorSpaceType.transferParameters?.run {
                    ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, gamma)
                }
                val toXYZD50Array = colorSpaceType.transform

                if (transferParameters != null) {
                    val primaries = colorSpaceType.primaries
                    val fallback = ColorSpace.Rgb(name, primaries, whitePoint, transferParameters)
                    // A NaN first entry marks the supplied transform as absent. The
                    // primaries-built space is also kept when its matrix already equals the
                    // supplied one, so the matrix constructor is used only when the two differ.
                    if (toXYZD50Array[0].isNaN() || fallback.transform.contentEquals(toXYZD50Array)) {
                        fallback
                    } else {
                        ColorSpace.Rgb(name, toXYZD50Array, transferParameters)
                    }
                } else {
                    // With no parametric curve, the type's transfer and inverse transfer functions
                    // are wrapped as operators and passed along with its min..max value range.
                    val primaries = colorSpaceType.primaries
                    val oetf = TransferFunctionOperator(colorSpaceType.transferFunction)
                    val eotf = InverseTransferFunctionOperator(colorSpaceType.inverseTransferFunction)
                    val min = colorSpaceType.min
                    val max = colorSpaceType.max

                    ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max)
                }
            } else {
                // A non-RGB type that did not resolve above defaults to sRGB.
                ColorSpace.get(ColorSpace.Named.SRGB)
            }
        }

        // No DisplayMetrics are passed, and true marks the bitmap as having alpha.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace)
    }
}
