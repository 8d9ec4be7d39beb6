package st.babyli.babylist.feature.registry.filter

/**
 * The registry's savings filter: which deal preferences narrow the list.
 */
class FilterPreferences {

    /**
     * The savings a registry can be filtered by. Callers map each to its label by ordinal, so the
     * order is part of the contract.
     */
    enum class FilterPreferenceKey {
        DEALS_AND_PRICE_DROPS,
        REGISTRY_DISCOUNT_ELIGIBLE,
    }
}
