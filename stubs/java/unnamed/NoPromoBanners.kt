// Stand-in for the source of the shop's promo banner tiles, which the app's sources do not hold
// (PromoBannerSource is declared from its one caller, FeatureFlagsState): it serves no tiles, so the
// shop's category screens show no promo banners.
package unnamed

object NoPromoBanners : PromoBannerSource {
    override suspend fun fetch(): List<CatalogPromoBannerTileModel> =
        throw UnsupportedOperationException("No promo banner API")
}
