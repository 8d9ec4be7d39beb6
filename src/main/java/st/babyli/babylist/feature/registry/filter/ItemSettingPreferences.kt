package st.babyli.babylist.feature.registry.filter

/**
 * The registry's item-settings filter: which per-item settings narrow the list.
 */
class ItemSettingPreferences {

    /**
     * The settings a registry item can carry (the flags a registry row shows). Callers map each to
     * its label by ordinal, so the order is part of the contract; only MUST_HAVE has an icon.
     */
    enum class ItemSettingKey {
        MUST_HAVE,
        GROUP_GIFT,
        OPEN_TO_SECONDHAND,
        PRIVATE,
    }
}
