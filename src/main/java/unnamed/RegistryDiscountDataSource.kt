package unnamed

import kotlin.math.roundToInt

/**
 * The registry discount the cart offers: the active registry's own discount percent when it has
 * one, else the store's percent from the app config.
 */
class RegistryDiscountDataSource(
    val userStore: AppConfigFlow,
    private val registryRepository: ActiveRegistryRepository,
) {
    /** The active registry's own discount percent (15 for 15%), or null to use the store's. */
    fun discountPercentOverride(): Int? = registryRepository.getRegistry2()?.registryDiscount?.discountPercent

    /** The discount for display, such as "15%". */
    fun getDiscount(): String {
        val percent = discountPercentOverride() ?: (userStore.config.registryDiscountPercent * 100).roundToInt()
        return "$percent%"
    }
}
