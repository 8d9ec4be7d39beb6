/*
 * Adapts a combiner function into a PagedSource. fetchRange delegates straight to combiner, and
 * hasMore reports the fixed enabled flag.
 */
package unnamed

internal class RangeCombiner(
    val enabled: Boolean,
    val combiner: (PackedValue, PackedValue) -> AnimationSpec3<PackedValue>,
) : PagedSource {
    override fun fetchRange(
        from: PackedValue,
        to: PackedValue,
    ): AnimationSpec3<PackedValue> = combiner(from, to)
    override fun hasMore(): Boolean = enabled
}
