/*
 * Gson model of onboarding answers; every field is nullable with a null default, so an omitted
 * answer stays null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Keys bind only from their snake_case names; no camelCase alternates are declared.
 */
data class ApiOnboarding(
    @SerializedName("sentiment")
    val sentiment: String? = null,

    @SerializedName("is_having_multiple_babies")
    val isHavingMultipleBabies: Boolean? = null,

    @SerializedName("road_ahead")
    val roadAhead: String? = null,

    @SerializedName("arrival_age")
    val arrivalAge: String? = null,

    @SerializedName("first_time_parent")
    val firstTimeParent: Boolean? = null,
)
