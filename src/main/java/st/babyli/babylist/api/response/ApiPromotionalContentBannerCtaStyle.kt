package st.babyli.babylist.api.response

import unnamed.JsonKey

/**
 * The values are matched by their JsonKey strings, so a constant can be renamed without changing
 * what the server sends.
 */
enum class ApiPromotionalContentBannerCtaStyle {
  @JsonKey("inverted")
  INVERTED,

  @JsonKey("tertiary")
  TERTIARY,
}
