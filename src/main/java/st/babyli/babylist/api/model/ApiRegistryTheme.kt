/*
 * Models a registry's theme as read from JSON by Gson, with @SerializedName binding each property
 * to its snake_case key. Every field is nullable and defaults to null, so a key missing from the
 * payload leaves its property null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiRegistryTheme(
    @SerializedName("arrival_date_display") val arrivalDateDisplay: String? = null,
    @SerializedName("arrival_date_display_preference") val arrivalDateDisplayPreference: ApiArrivalDateDisplayPreference? = null,
    @SerializedName("header_image_url") val headerImageUrl: String? = null,
    @SerializedName("preview_image") val previewImage: ApiPreviewImage? = null,
    @SerializedName("avatar_empty_state_text") val avatarEmptyStateText: String? = null,
    @SerializedName("avatar_image_url") val avatarImageUrl: String? = null,
) {

    /**
     * Gson matches the JSON strings, not the constant names; a string that matches none of them
     * yields null.
     */
    enum class ApiArrivalDateDisplayPreference {
        @SerializedName("month_day_year")
        MonthDayYear,

        @SerializedName("month_year")
        MonthYear,

        @SerializedName("hidden")
        Hidden,
    }

    data class ApiPreviewImage(
        @SerializedName("url") val url: String? = null,
        @SerializedName("width") val width: Int? = null,
        @SerializedName("height") val height: Int? = null,
    )
}
