package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Every field is nullable and defaults to null, so callers handle each missing.
 */
data class ApiPromotionalContentBannerDesignStyle(
    @z0f("background") val background: ApiPromotionalContentBannerBackground? = null,
    @z0f("with_shapes") val withShapes: Boolean? = null,
    @z0f("background_color") val backgroundColor: String? = null,
    @z0f("cta_style") val ctaStyle: ApiPromotionalContentBannerCtaStyle? = null,
)
