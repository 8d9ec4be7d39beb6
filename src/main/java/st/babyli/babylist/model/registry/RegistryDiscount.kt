/*
 * Holds a registry's discount eligibility data, where every field except the three day windows is
 * nullable and defaults to null, and derives from the cohort name whether the registry belongs to
 * a named cohort.
 */
package st.babyli.babylist.model.registry

import unnamed.SerializableInstant
import unnamed.isNotNullOrBlank

data class RegistryDiscount(
	val cohortName: String? = null,
	val isEligible: Boolean? = null,

	val eligibilityStartsAt: SerializableInstant? = null,
	val eligibilityEndsAt: SerializableInstant? = null,
	val discountPercent: Int? = null,
	val discountThresholdAmount: Int? = null,
	val orderThresholdAmount: Int? = null,
	val eligibilityPostArrivalDays: Int = DEFAULT_ELIGIBILITY_POST_ARRIVAL,
	val eligibilityPreArrivalDays: Int = DEFAULT_ELIGIBILITY_PRE_ARRIVAL,
	val eligibilityRegistryCreationMinDays: Int = DEFAULT_ELIGIBILITY_REGISTRY_CREATION_MIN_DAYS,
) {
	/**
	 * True only for a non-blank name other than "default", so a null, blank or "default" name all
	 * give false.
	 */
	val isInCohort = cohortName.isNotNullOrBlank() && cohortName != DEFAULT_COHORT

	companion object {
		const val DEFAULT_ELIGIBILITY_POST_ARRIVAL = 180
		const val DEFAULT_ELIGIBILITY_PRE_ARRIVAL = 60
		const val DEFAULT_ELIGIBILITY_REGISTRY_CREATION_MIN_DAYS = 30
		private const val DEFAULT_COHORT = "default"

	}
}
