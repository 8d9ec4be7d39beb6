/*
 * Lists the app's boolean feature flags as a sealed set of data objects, each fixing a key,
 * isLDFlag, a description and a devDefaultValue. Being sealed, an exhaustive when over
 * FeatureFlagBoolean must name every object, and FeatureFlagsRepo.isFeatureEnabled takes these
 * objects to answer whether a flag is on.
 */
package st.babyli.babylist.feature.featureflags

/**
 * No object below overrides context, so all of them use FlagContext.USER; each sets
 * devDefaultValue explicitly, so the null default goes unused.
 */
sealed class FeatureFlagBoolean(
    override val key: String,
    override val isLDFlag: Boolean,
    override val description: String,
    override val devDefaultValue: Boolean? = null,
    override val context: FlagContext = FlagContext.USER,
) : IFeatureFlagBoolean {
    /**
     * As a data object, its toString prints the object name, for example Wishlist, rather than a
     * hash-based string.
     */
    data object Wishlist : FeatureFlagBoolean(
        key = "25a_ff_wishlist_android",
        isLDFlag = true,
        description = "Wishlist",
        devDefaultValue = true
    )

    data object TargetedPlacements : FeatureFlagBoolean(
        key = "25a_ff_targeted_placements_android",
        isLDFlag = true,
        description = "Targeted Placements",
        devDefaultValue = true
    )

    data object RegistrantOfferUpdates : FeatureFlagBoolean(
        key = "25a_ff_registrant_offer_updates_android",
        isLDFlag = true,
        description = "Offer price feedback",
        devDefaultValue = true
    )

    /**
     * This flag, ProjectPioneer and IxrenoChat are the only ones with isLDFlag false, and the
     * only ones with devDefaultValue false.
     */
    data object MenuRefactor : FeatureFlagBoolean(
        key = "25b_ff_local_menu_refactor",
        isLDFlag = false,
        description = "Menu Refactor",
        devDefaultValue = false
    )

    data object ProjectPioneer : FeatureFlagBoolean(
        key = "25b_ff_project_pioneer_android",
        isLDFlag = false,
        description = "Project Pioneer",
        devDefaultValue = false
    )

    data object RegistryDiscountUsage : FeatureFlagBoolean(
        key = "24f_ff_reg_discount_usage_android",
        isLDFlag = true,
        description = "Registry Discount usage",
        devDefaultValue = true
    )

    data object HsaFsa : FeatureFlagBoolean(
        key = "24f_ff_fsa_hsa_android",
        isLDFlag = true,
        description = "HSA / FSA Support in Shop",
        devDefaultValue = true
    )

    /**
     * CompetitiveRegistryDiscountExperiment reads this flag and also requires the registry's
     * cohort field before reporting membership.
     */
    data object CompetitiveRegistryDiscount : FeatureFlagBoolean(
        key = "24e_ff_competitive_registry_discount_android",
        isLDFlag = true,
        description = "Competitive Registry Discount",
        devDefaultValue = true,
    )

    data object CartSummaryCallouts : FeatureFlagBoolean(
        key = "25b_ff_commerce_cart_summary_callouts",
        isLDFlag = true,
        description = "Cart Summary Callouts",
        devDefaultValue = true
    )

    /**
     * Adding a new object here makes every exhaustive when over FeatureFlagBoolean fail to compile
     * until it handles the new case.
     */
    data object IxrenoChat : FeatureFlagBoolean(
        key = "25b_ff_commerce_ixreno_android",
        isLDFlag = false,
        description = "Ixreno Chat",
        devDefaultValue = false
    )
}
