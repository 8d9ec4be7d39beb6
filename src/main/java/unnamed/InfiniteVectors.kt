/*
 * Provides shared AnimationVector instances of one to four components filled with positive or
 * negative infinity, and a helper that builds a float AnimatedValue.
 */
package unnamed

object InfiniteVectors {
    val posInfinityVector1 = AnimationVector1D(Float.POSITIVE_INFINITY)
    val posInfinityVector2 = AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val posInfinityVector3 = AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val posInfinityVector4 =
        AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

    val negInfinityVector1 = AnimationVector1D(Float.NEGATIVE_INFINITY)
    val negInfinityVector2 = AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val negInfinityVector3 = AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val negInfinityVector4 =
        AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

    /**
     * Each call makes a new AnimatedValue starting at initialValue with the shared float
     * converter, so separate callers get independent animation state.
     */
    fun createAnimatable(initialValue: Float): AnimatedValue<Float, AnimationVector1D> =
        AnimatedValue(initialValue, FloatConverters.floatConverter, 0.01f)
}
