/*
 * Implements FontResolver2 for a value type V by forwarding interpolate and extrapolate unchanged
 * to a FloatSpecVectorizer. That vectorizer is built from the two Int bounds and the given easing.
 * The getters report the same two bounds.
 */
package unnamed

internal class BoundedInterpolator<V : HandleSource>(
    @JvmField val minimum: Int,
    @JvmField val maximum: Int,
    easing: m56
) : FontResolver2<V> {

    /**
     * Built once at construction, so every interpolate and extrapolate call shares one spec made
     * from the same minimum and maximum the getters return.
     */
    private val delegate =
        FloatSpecVectorizer<V>(
            VectorizedDurationSpec(minimum, maximum, easing)
        )

    override fun getMinimum(): Int {
        return minimum
    }

    override fun getMaximum(): Int {
        return maximum
    }

    override fun interpolate(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return delegate.interpolate(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun extrapolate(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return delegate.extrapolate(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }
}
