package unnamed

/** Where the catalog's promo banner tiles come from; FeatureFlagsState caches what fetch() gives. */
interface PromoBannerSource {
    suspend fun fetch(): List<CatalogPromoBannerTileModel>
}
