/*
 * Converts packed color values from one color space to another. The base ColorTransform reads a
 * color's channels, maps them into the transform space's XYZ coordinates, optionally scales each
 * axis, and hands the result to the destination space to build the output color. XyzColorTransform
 * handles the RGB-to-RGB case with a single 3x3 matrix, computed once at construction. That matrix
 * includes a Bradford white-point adaptation when the two spaces' white points differ, and the
 * class applies each space's transfer curve around the matrix.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Holds the three spaces used by transform plus an optional per-axis scale. The secondary
 * constructor stores its to argument as source, adapts any RGB space through
 * ColorSpaceUtils.adapt, and derives the scale from the intent.
 */
open class ColorTransform(
    @JvmField val source: ColorSpaceType,
    @JvmField val transform: ColorSpaceType,
    @JvmField val destination: ColorSpaceType,
    @JvmField val adjustment: FloatArray?
) {

    // 12884901888L is the packed model value checked for RGB color spaces
    constructor(from: ColorSpaceType, to: ColorSpaceType, intent: Int) : this(
        source = to,
        transform = if (ColorSpace2.isSameValue(from.model, 12884901888L)) ColorSpaceUtils.adapt(from) else from,
        destination = if (ColorSpace2.isSameValue(to.model, 12884901888L)) ColorSpaceUtils.adapt(to) else to,
        adjustment = adjustmentFor(from, to, intent)
    )

    /**
     * toXy packs two floats into one Long: the high 32 bits hold x and the low 32 bits hold y,
     * which is why they are unpacked with shifts and masks below.
     */
    open fun transform(color: Long): Long {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = Color.alpha(color)
        val transformSpace = this.transform
        val xy = transformSpace.toXy(red, green, blue)
        var x = java.lang.Float.intBitsToFloat((xy shr 32).toInt())
        var y = java.lang.Float.intBitsToFloat((xy and 4294967295L).toInt())
        var z = transformSpace.toZ(red, green, blue)
        
        val adjustment = this.adjustment
        // With no adjustment, the XYZ values pass through unscaled.
        if (adjustment != null) {
            x *= adjustment[0]
            y *= adjustment[1]
            z *= adjustment[2]
        }
        // The destination builds the output color from the scaled XYZ values, the original alpha
        // and the stored source space.
        return this.destination.xyzaToColor(x, y, z, alpha, this.source)
    }

    companion object {
        @JvmStatic
        private fun adjustmentFor(from: ColorSpaceType, to: ColorSpaceType, intent: Int): FloatArray? {
            // Only intent value 3 produces a scale; any other intent returns null.
            if (intent != 3) {
                return null
            }
            val fromIsRgb = ColorSpace2.isSameValue(from.model, 12884901888L)
            val toIsRgb = ColorSpace2.isSameValue(to.model, 12884901888L)
            // When both spaces are RGB, or neither is, the result is null; a scale is built only
            // when exactly one side is RGB.
            if (!fromIsRgb || !toIsRgb) {
                if (fromIsRgb || toIsRgb) {
                    // exactly one side is RGB: scale by the ratio of its white point to the reference white
                    val whitePoint = (if (fromIsRgb) from else to) as RgbColorSpace
                    val fromXyz = if (fromIsRgb) whitePoint.whitePoint.toXyz() else StandardWhitePoints.referenceXyz
                    val toXyz = if (toIsRgb) whitePoint.whitePoint.toXyz() else StandardWhitePoints.referenceXyz
                    // Each axis is the ratio of the source-side white to the destination-side
                    // white. For example, if from is RGB, its white point's XYZ is divided by the
                    // reference XYZ, and equal whites give 1, 1, 1.
                    return floatArrayOf(fromXyz[0] / toXyz[0], fromXyz[1] / toXyz[1], fromXyz[2] / toXyz[2])
                }
                return null
            }
            return null
        }
    }
}

/**
 * The superclass receives destinationSpace, sourceSpace, destinationSpace and no adjustment, but
 * transform is overridden here to use the precomputed matrix instead.
 */
class XyzColorTransform(
    @JvmField val sourceSpace: RgbColorSpace,
    @JvmField val destinationSpace: RgbColorSpace
) : ColorTransform(destinationSpace, sourceSpace, destinationSpace, null) {

    @JvmField
    val matrix: FloatArray = run {
        val bradford = ChromaticAdaptations.BRADFORD.transform
        val sourceWhite = sourceSpace.whitePoint
        val sourceToXyz = sourceSpace.toXyzMatrix
        val destinationWhite = destinationSpace.whitePoint
        val destinationFromXyz = destinationSpace.fromXyzMatrix
        val combined: FloatArray
        if (ColorSpaceUtils.isSameWhitePoint(sourceWhite, destinationWhite)) {
            combined = ColorSpaceUtils.multiply3x3(destinationFromXyz, sourceToXyz)
        } else {
            val sourceWhiteXyz = sourceWhite.toXyz()
            val destinationWhiteXyz = destinationWhite.toXyz()
            var adaptedSource = sourceToXyz
            val reference = StandardWhitePoints.referenceWhitePoint
            if (!ColorSpaceUtils.isSameWhitePoint(sourceWhite, reference)) {
                adaptedSource = ColorSpaceUtils.multiply3x3(ColorSpaceUtils.chromaticAdaptation(bradford, sourceWhiteXyz, floatArrayOf(0.964212f, 1.0f, 0.825188f)), sourceToXyz)
            }
            var adaptedDestination = destinationFromXyz
            if (!ColorSpaceUtils.isSameWhitePoint(destinationWhite, reference)) {
                adaptedDestination = ColorSpaceUtils.inverse3x3(ColorSpaceUtils.multiply3x3(ColorSpaceUtils.chromaticAdaptation(bradford, destinationWhiteXyz, floatArrayOf(0.964212f, 1.0f, 0.825188f)), destinationSpace.toXyzMatrix))
            }
            combined = ColorSpaceUtils.multiply3x3(adaptedDestination, adaptedSource)
        }
        combined
    }

    override fun transform(color: Long): Long {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = Color.alpha(color)
        val curve = sourceSpace.transferCurve

        // Channels are decoded to linear light with the source curve, because the matrix is only
        // valid on linear values.
        val linearRed = curve.toLinear(red.toDouble()).toFloat()
        val linearGreen = curve.toLinear(green.toDouble()).toFloat()
        val linearBlue = curve.toLinear(blue.toDouble()).toFloat()

        val m = matrix
        // The matrix is read column by column: red uses entries 0, 3 and 6. An identity array
        // [1,0,0,0,1,0,0,0,1] gives outRed equal to linearRed.
        val outRed = (m[0] * linearRed) + (m[3] * linearGreen) + (m[6] * linearBlue)
        val outGreen = (m[1] * linearRed) + (m[4] * linearGreen) + (m[7] * linearBlue)
        val outBlue = (m[2] * linearRed) + (m[5] * linearGreen) + (m[8] * linearBlue)

        val target = destinationSpace
        val inverse = target.inverseCurve

        // Each channel is re-encoded with the destination's inverse curve, and the alpha is passed
        // through unchanged.
        return ColorUtils.makeColor(
            inverse.fromLinear(outRed.toDouble()).toFloat(),
            inverse.fromLinear(outGreen.toDouble()).toFloat(),
            inverse.fromLinear(outBlue.toDouble()).toFloat(),
            alpha,
            target
        )
    }
}
