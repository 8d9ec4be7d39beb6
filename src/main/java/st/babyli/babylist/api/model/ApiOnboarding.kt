package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field may be null; roadAhead and arrivalAge are plain strings.
 */
data class ApiOnboarding(
    @z0f("sentiment")
    val sentiment: String? = null,

    @z0f("is_having_multiple_babies")
    val isHavingMultipleBabies: Boolean? = null,

    @z0f("road_ahead")
    val roadAhead: String? = null,

    @z0f("arrival_age")
    val arrivalAge: String? = null,

    @z0f("first_time_parent")
    val firstTimeParent: Boolean? = null,
)
