package unnamed

/** The backdrop a promo banner is drawn on (the API's banner design style background). */
enum class PromoBannerBackground {
    LARGE_SALE,
    ACCENT,
    GRADIENT,
    COOP_BANNER,
}
