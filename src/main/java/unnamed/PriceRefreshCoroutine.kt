/*
 * Fetches a new price for one product, converts both 32-bit halves of the packed value and packs
 * them again. It reports the new price to owner.onChange and stores it as lastPrice, but only when
 * it differs from the previous price.
 */
package unnamed

class PriceRefreshCoroutine(
    private val source: PriceSource,
    private val productKey: String,
    private val timestamp: Long,
    private val lastPrice: BitUtils,
    private val owner: ModifierState,
    private val converter: TextSelectionRange
) {

    suspend operator fun invoke() {
        // A null fetch result ends the refresh and leaves the state as it is.
        val result = source.fetch(productKey, timestamp) ?: return

        // Split the packed value into its high and low 32-bit halves
        val refreshedLow = converter.convert((result.packedValue shr 32).toInt())
        val refreshedHigh = converter.convert((result.packedValue and 0xffffffffL).toInt())

        val refreshedPrice = FontResolverImpl.packRange(refreshedLow, refreshedHigh)

        if (BitUtils.matches(lastPrice, refreshedPrice)) return

        // This check runs after the fetch has suspended. If the owner has moved to another product
        // or converter in the meantime, the result is dropped.
        if (owner.state().current.productKey != productKey || converter !== owner.converter) return

        owner.onChange.invoke(ModifierState.withPrice(owner.state().current, refreshedPrice))
        owner.lastPrice = BitUtils(refreshedPrice)
    }
}
