/*
 * Value object holding a size, a period and an easing policy, with equality over all three, that
 * builds a BoundedInterpolator on demand.
 */
package unnamed

class CachePolicy<T>(
    val size: Int = 300,
    val period: Int = 0,
    val policy: m56 = EasingSpecs.standardEasing,
) : ValueMapper2<T> {

    override fun equals(other: Any?): Boolean {
        return other is CachePolicy<*> &&
                other.size == size &&
                other.period == period &&
                other.policy == policy
    }

    override fun hashCode(): Int {
        return (size * 31 + policy.hashCode()) * 31 + period
    }

    /**
     * The converter is ignored, and each call builds a new interpolator from the same three
     * fields.
     */
    override fun map(converter: Converter3): BoundedInterpolator<T> {
        return BoundedInterpolator(size, period, policy)
    }
}
