package st.babyli.babylist.feature.registry.filter

/** A registry filter a deep link selects: one of the deal filters, on or off. */
sealed interface RegistryFilter {
    enum class DealFilter { DEALS_AND_PRICE_DROPS, REGISTRY_DISCOUNT_ELIGIBLE }

    data class DealFilterSelection(val filter: DealFilter, val selected: Boolean) : RegistryFilter
}
