/*
 * Builds the registry theme update request body from the domain UpdateRegistryThemeData, with Gson
 * naming each field in snake_case. The companion factory maps the domain arrival preference onto
 * the API enum, copies the header image URL, and turns both visibility flags into text. The
 * factory never sets arrivalDateDisplay or previewImage, so they keep their null defaults.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiRegistryTheme
import st.babyli.babylist.api.model.ApiRegistryTheme.ApiArrivalDateDisplayPreference
import st.babyli.babylist.model.registry.RegistryTheme
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import com.google.gson.annotations.SerializedName

data class UpdateRegistryThemeRequestData(
    @SerializedName("arrival_date_display")
    val arrivalDateDisplay: String? = null,
    @SerializedName("arrival_date_display_preference")
    val arrivalDateDisplayPreference: ApiRegistryTheme.ApiArrivalDateDisplayPreference? = null,
    @SerializedName("header_image_url")
    val headerImageUrl: String? = null,
    @SerializedName("preview_image")
    val previewImage: ApiRegistryTheme.ApiPreviewImage? = null,
    // Sent as a string rather than a Boolean.
    @SerializedName("first_name_visible")
    val firstNameVisible: String? = null,
    @SerializedName("age_visible")
    val ageVisible: String? = null
) {
    companion object {
        fun fromUpdateRegistryThemeData(themeData: UpdateRegistryThemeData): UpdateRegistryThemeRequestData {
            val arrivalDateDisplayPreference: RegistryTheme.ArrivalDisplayPreference? = themeData.arrivalDateDisplayPreference
            // A null preference stays null. Each of the three domain values maps to the API value
            // of the same name, and because the when is the lambda's result it must be exhaustive,
            // so a new domain value will not compile until it is mapped here.
            val apiArrivalDisplayPreference: ApiArrivalDateDisplayPreference? = arrivalDateDisplayPreference?.let {
                when (it) {
                    RegistryTheme.ArrivalDisplayPreference.MonthDayYear -> ApiArrivalDateDisplayPreference.MonthDayYear
                    RegistryTheme.ArrivalDisplayPreference.MonthYear -> ApiArrivalDateDisplayPreference.MonthYear
                    RegistryTheme.ArrivalDisplayPreference.Hidden -> ApiArrivalDateDisplayPreference.Hidden
                }
            }
            return UpdateRegistryThemeRequestData(
                arrivalDateDisplayPreference = apiArrivalDisplayPreference,
                headerImageUrl = themeData.headerImageUrl,
                firstNameVisible = themeData.firstNameVisible?.toString(),
                ageVisible = themeData.ageVisible?.toString()
            )
        }
    }
}
