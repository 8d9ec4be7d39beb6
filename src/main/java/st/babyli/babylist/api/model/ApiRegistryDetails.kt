/*
 * Gson maps snake_case JSON keys onto these nullable fields, and each field stays null when its
 * key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiRegistryDetails(
    @SerializedName("age_visible")
    val ageVisible: Boolean? = null,

    @SerializedName("arrival_date_display")
    val arrivalDateDisplay: String? = null,

    @SerializedName("first_name_visible")
    val firstNameVisible: Boolean? = null,

    @SerializedName("names")
    val names: String? = null
)
