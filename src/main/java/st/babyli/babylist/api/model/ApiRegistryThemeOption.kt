package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Default is nullable, so null, true and false are three distinct states.
 */
data class ApiRegistryThemeOption(
    @z0f("default") val default: Boolean? = null,
    @z0f("header_image_url") val headerImageUrl: String? = null,
    @z0f("label") val label: String? = null,
)
