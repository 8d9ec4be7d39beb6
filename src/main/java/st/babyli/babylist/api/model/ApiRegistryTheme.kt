package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field is nullable and defaults to null, so any subset may be absent; callers handle each
 * one missing.
 */
data class ApiRegistryTheme(
    @z0f("arrival_date_display") val arrivalDateDisplay: String? = null,
    @z0f("arrival_date_display_preference") val arrivalDateDisplayPreference: ApiArrivalDateDisplayPreference? = null,
    @z0f("header_image_url") val headerImageUrl: String? = null,
    @z0f("preview_image") val previewImage: ApiPreviewImage? = null,
    @z0f("avatar_empty_state_text") val avatarEmptyStateText: String? = null,
    @z0f("avatar_image_url") val avatarImageUrl: String? = null,
) {

    enum class ApiArrivalDateDisplayPreference {
        @z0f("month_day_year")
        MonthDayYear,

        @z0f("month_year")
        MonthYear,

        @z0f("hidden")
        Hidden,
    }

    /**
     * Width and height are separately nullable; either may be missing without the other.
     */
    data class ApiPreviewImage(
        @z0f("url") val url: String? = null,
        @z0f("width") val width: Int? = null,
        @z0f("height") val height: Int? = null,
    )
}
