/*
 * Converts a ColorValue2 to the Xyz space and packs its components into an AnimVector4, with alpha
 * first.
 */
package unnamed

internal object BoundsToRectMapper : (ColorValue2) -> AnimVector4 {
    override fun invoke(bounds: ColorValue2): AnimVector4 {
        val xyz = bounds.convert(KnownColorSpaces.Xyz)
        return AnimVector4(
            xyz.alpha,
            xyz.red,
            xyz.green,
            xyz.blue
        )
    }
}
