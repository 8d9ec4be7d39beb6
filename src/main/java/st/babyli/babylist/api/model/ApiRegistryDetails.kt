package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All fields are nullable with null defaults; callers must handle each missing value.
 */
data class ApiRegistryDetails(
    @z0f("age_visible")
    val ageVisible: Boolean? = null,

    @z0f("arrival_date_display")
    val arrivalDateDisplay: String? = null,

    @z0f("first_name_visible")
    val firstNameVisible: Boolean? = null,

    @z0f("names")
    val names: String? = null
)
