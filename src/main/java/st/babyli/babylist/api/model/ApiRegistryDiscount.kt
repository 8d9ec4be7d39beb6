/*
 * Holds a registry's discount terms as decoded by Gson: each @SerializedName annotation maps a
 * snake_case JSON key onto a camelCase property, and a key absent from the JSON leaves its
 * property null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * All ten properties are nullable with null defaults, so callers must null-check each one,
 * including isEligible, before using it.
 */
data class ApiRegistryDiscount(
    @SerializedName("cohort_name")
    val cohortName: String? = null,
    @SerializedName("discount_percent")
    val discountPercent: Int? = null,
    @SerializedName("discount_threshold_amount")
    val discountThresholdAmount: Int? = null,
    @SerializedName("eligibility_starts_at")
    val eligibilityStartsAt: String? = null,
    @SerializedName("eligibility_ends_at")
    val eligibilityEndsAt: String? = null,
    @SerializedName("eligibility_post_arrival_days")
    val eligibilityPostArrivalDays: Int? = null,
    @SerializedName("eligibility_pre_arrival_days")
    val eligibilityPreArrivalDays: Int? = null,
    @SerializedName("eligibility_registry_creation_min_days")
    val eligibilityRegistryCreationMinDays: Int? = null,
    @SerializedName("is_eligible")
    val isEligible: Boolean? = null,
    @SerializedName("order_threshold_amount")
    val orderThresholdAmount: Int? = null
)
