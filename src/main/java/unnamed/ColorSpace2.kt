/*
 * Wraps a Long as an inline value that names a color space model, with four predefined constants.
 * toString names those constants and prints "Unknown" for any other value.
 */
package unnamed

import kotlin.coroutines.Continuation

@JvmInline
internal value class ColorSpace2 internal constructor(val value: Long) : ValueSupplier {
    companion object {
        @JvmField
        val emptyContinuations: Array<Continuation<*>> = arrayOf()

        /**
         * ColorSpace.Model.Rgb color space model.
         */
        val Rgb: ColorSpace2 = ColorSpace2(12884901888L)

        /**
         * ColorSpace.Model.Xyz color space model.
         */
        val Xyz: ColorSpace2 = ColorSpace2(12884901889L)

        /**
         * ColorSpace.Model.Lab color space model.
         */
        val Lab: ColorSpace2 = ColorSpace2(12884901890L)

        /**
         * ColorSpace.Model.Cmyk color space model.
         */
        val Cmyk: ColorSpace2 = ColorSpace2(17179869187L)
    }

    override fun toString(): String {
        // Matching is by value equality, so any ColorSpace2 built from the same Long as a constant
        // prints that constant's name.
        return when (this) {
            Rgb -> "Rgb"
            Xyz -> "Xyz"
            Lab -> "Lab"
            Cmyk -> "Cmyk"
            else -> "Unknown"
        }
    }

    /**
     * Ignores the wrapped value and returns the Long read from ConfigValues.source, truncated to
     * Int.
     */
    override fun supply(): Any = ConfigValues.source.get().readLong().toInt()
}
