/*
 * Declares the closed set of boolean feature flags as data object singletons of one sealed class.
 * Each object carries its lookup key, whether it is an isLDFlag flag, a readable description, a
 * devDefaultValue and the FlagContext it is evaluated in. Because each flag is a single object
 * instance, the cached-flag lookups in FeatureFlags can compare flags with plain equality.
 * FeatureFlagsHelper collects them through sealedSubclasses, so adding a data object here is
 * enough to make it appear in that list.
 */
package st.babyli.babylist.feature.featureflags

/**
 * The constructor parameters fill the IFeatureFlag properties. An entry that omits devDefaultValue
 * gets null, and one that omits context gets FlagContext.USER, so entries below pass context only
 * when it differs from USER.
 */
sealed class FeatureFlag(
    override val key: String,
    override val isLDFlag: Boolean,
    override val description: String,
    override val devDefaultValue: Boolean? = null,
    override val context: FlagContext = FlagContext.USER,
) : IFeatureFlag {

    data object CoopBrandBanner : FeatureFlag(
        key = "26q2_ff_commerce_featured_coop_brand_banner",
        isLDFlag = true,
        description = "Coop Brand Banner",
        devDefaultValue = true
    )

    /**
     * One of only two entries that override the default context; this one is evaluated as
     * UNAUTHENTICATED instead of USER.
     */
    data object OtpPhoneLogin : FeatureFlag(
        key = "26c_ff_nux_phone_login",
        isLDFlag = true,
        description = "OTP Login With Phone",
        devDefaultValue = true,
        context = FlagContext.UNAUTHENTICATED
    )

    data object IncreaseHealthOrders : FeatureFlag(
        key = "26a_ff_increase_registrant_health_orders_android",
        isLDFlag = true,
        description = "Increase Registrant Health Orders",
        devDefaultValue = true
    )

    data object PersonalFinanceMenu : FeatureFlag(
        key = "26a_ff_personal_finance_android_menu_item",
        isLDFlag = true,
        description = "Personal Finance Android Menu Item",
        devDefaultValue = false
    )

    data object PersonalFinanceEmailPref : FeatureFlag(
        key = "26a_ex_registry_finance_email_pref_android",
        isLDFlag = true,
        description = "Personal Finance Email Preference",
        devDefaultValue = true
    )

    data object PersonalFinanceWishlistEntryPoints : FeatureFlag(
        key = "26q2_ff_personal_finance_wishlist_entry_points_android",
        isLDFlag = true,
        description = "Personal Finance Wishlist Entry Points",
        devDefaultValue = false
    )

    data object ProjectPioneer : FeatureFlag(
        key = "25b_ff_project_pioneer_android",
        isLDFlag = true,
        description = "Project Pioneer",
        devDefaultValue = false
    )

    data object ProjectPioneerFeed : FeatureFlag(
        key = "25d_ff_project_pioneer_feed_android",
        isLDFlag = true,
        description = "Project Pioneer Feed",
        devDefaultValue = true
    )

    data object CommerceBundledShippingWindDown : FeatureFlag(
        key = "26q2_ff_commerce_bundled_shipping_wind_down",
        isLDFlag = true,
        description = "Commerce - Wind Down Bundled Shipping",
        devDefaultValue = true
    )

    data object CommerceHideShippingPreferences : FeatureFlag(
        key = "26q2_ff_commerce_hide_shipping_preferences",
        isLDFlag = true,
        description = "Commerce - Hide Shipping Preferences",
        devDefaultValue = true
    )

    /**
     * The only flag evaluated in the REGISTRY context rather than USER.
     */
    data object ShowMan : FeatureFlag(
        key = "26a_ff_regex_showman_polish_android",
        isLDFlag = true,
        description = "Shower/Event Management",
        devDefaultValue = true,
        context = FlagContext.REGISTRY
    )

    data object GuestListInvites : FeatureFlag(
        key = "26q2_ff_guest_list_invites_android",
        isLDFlag = true,
        description = "Guest List Invites",
        devDefaultValue = true,
    )

    /**
     * The only entry whose isLDFlag is false, and it also defaults to false in development.
     */
    data object CircuitShopCategory : FeatureFlag(
        key = "26q2_ff_circuit_shop_category_android",
        isLDFlag = false,
        description = "Circuit Shop Category",
        devDefaultValue = false,
    )

    /**
     * Defaults to true in development and keeps the USER context, like most entries.
     */
    data object MoneyOnlyRegistryOnboarding : FeatureFlag(
        key = "26q2_ff_money_only_registry_onboarding_android",
        isLDFlag = true,
        description = "Money-only users: prompt to create a registry/wishlist instead of blocking",
        devDefaultValue = true,
    )
}
