package unnamed

/**
 * Whether a promo banner goes above the promoted products: the large sale banners lead the store
 * page; the other banners follow the products.
 */
fun CatalogPromoBannerTileModel.isTopBanner(): Boolean =
    bannerModel.background == PromoBannerBackground.LARGE_SALE
