package unnamed

import kotlin.jvm.internal.Ref

/**
 * Passes both values to [owner] and remembers the first one in [lastValue].
 */
class RangeUpdateListener(
    val owner: FloatPairConsumer,
    val lastValue: Ref.FloatRef
) : (Float, Float) -> Unit {
    override fun invoke(first: Float, second: Float) {
        owner.accept(first, second)
        // Updated after accept, so during accept lastValue still holds the previous first value.
        lastValue.element = first
    }
}
