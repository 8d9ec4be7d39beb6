package st.babyli.babylist.api.response

import unnamed.JsonKey

/**
 * The wire values are the JsonKey strings, not the constant names. Renaming a constant keeps the
 * wire format; changing a key does not.
 */
enum class ApiPromotionalContentBannerBackground {
  @JsonKey("large_sale")
  LARGE_SALE,

  @JsonKey("accent")
  ACCENT,

  @JsonKey("gradient")
  GRADIENT,

  @JsonKey("coop_banner")
  COOP_BANNER,
}
