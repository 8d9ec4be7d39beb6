package usecase

import st.babyli.babylist.model.BabylistConfig
import unnamed.ActiveRegistryRepository

/**
 * Written from its caller (the delight screen's prize text): the registry's discount as a
 * percentage text, "15%"; the app's default percentage when the registry gives none.
 */
class GetRegistryDiscountPercentageUseCase(private val registries: ActiveRegistryRepository) {
    val percentage: String
        get() = "${registries.getRegistry2()?.registryDiscount?.discountPercent
            ?: (BabylistConfig.DEFAULT_REGISTRY_DISCOUNT_PERCENT * 100).toInt()}%"
}
