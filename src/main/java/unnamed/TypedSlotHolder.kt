/*
 * ProviderHolder whose provider is fixed at construction and paired with an integer slot.
 * getProvider is final.
 */
package unnamed

open class TypedSlotHolder(
    @JvmField val target: BaseProvider,
    @JvmField val slot: Int
) : ProviderHolder {
    final override fun getProvider(): BaseProvider = target
}
