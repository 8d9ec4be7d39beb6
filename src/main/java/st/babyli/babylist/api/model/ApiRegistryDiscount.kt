package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field defaults to null, so a payload missing any key still builds; callers must treat null
 * as unknown, not as zero or false.
 */
data class ApiRegistryDiscount(
    @z0f("cohort_name")
    val cohortName: String? = null,
    @z0f("discount_percent")
    val discountPercent: Int? = null,
    @z0f("discount_threshold_amount")
    val discountThresholdAmount: Int? = null,
    @z0f("eligibility_starts_at")
    val eligibilityStartsAt: String? = null,
    @z0f("eligibility_ends_at")
    val eligibilityEndsAt: String? = null,
    @z0f("eligibility_post_arrival_days")
    val eligibilityPostArrivalDays: Int? = null,
    @z0f("eligibility_pre_arrival_days")
    val eligibilityPreArrivalDays: Int? = null,
    @z0f("eligibility_registry_creation_min_days")
    val eligibilityRegistryCreationMinDays: Int? = null,
    @z0f("is_eligible")
    val isEligible: Boolean? = null,
    @z0f("order_threshold_amount")
    val orderThresholdAmount: Int? = null
)
