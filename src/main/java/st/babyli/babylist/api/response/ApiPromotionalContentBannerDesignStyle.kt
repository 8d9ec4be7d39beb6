/*
 * Gson model of a promotional banner's look, mapping snake_case JSON keys to nullable properties
 * that stay null when the key is absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentBannerDesignStyle(
    @SerializedName("background") val background: ApiPromotionalContentBannerBackground? = null,
    @SerializedName("with_shapes") val withShapes: Boolean? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("cta_style") val ctaStyle: ApiPromotionalContentBannerCtaStyle? = null,
)
