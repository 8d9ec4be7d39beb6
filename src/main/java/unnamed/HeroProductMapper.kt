package unnamed

import st.babyli.babylist.api.model.ApiHeroProduct
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ProductBadge
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.HeroProduct

/**
 * Maps [ApiHeroProduct] API models to catalog models.
 */
object HeroProductMapper {
    /**
     * Converts an [ApiHeroProduct] to a [CatalogItem].
     */
    fun toCatalogItem(product: ApiHeroProduct, position: Int): CatalogItem = CatalogItem(
        id = product.id,
        brand = product.brand,
        callouts = product.callouts.mapNotNull { CatalogCalloutMapper.toCatalogCallout(it) },
        genericProductId = product.genericProductId,
        imageThumbURL = product.imageUrls?.thumb.orEmpty(),
        imageLargeURL = product.imageUrls?.large.orEmpty(),
        isCashFund = product.isCashFund ?: false,
        isCrowdFund = product.isCrowdFund ?: false,
        isAvailableOnBabylist = product.availableOnBabylist ?: false,
        fsaHsaEligible = product.fsaHsaEligible,
        msrp = product.price?.msrp.orZero(),
        offers = product.offers.map { OfferMapper.toItemOffer(it) },
        primaryCatalogCategory = product.primaryCategoryTitle,
        productBadge = product.productBadge?.let { ProductBadge(it.title, it.imageUrl) },
        productOptionsCTA = product.productOptionsCta.orEmpty(),
        rating = product.rating.orZero(),
        reviewCount = product.reviewCount.orZero(),
        shortTitle = product.shortTitle,
        title = product.title.orEmpty(),
        merchandisingMessage = product.merchandisingMessage.orEmpty(),
        priceDisplay = product.priceDetails?.let { createPriceDisplay(it) },
        isSponsored = product.isSponsored ?: false,
        similarityType = product.similarityType,
        koddiTracking = product.koddiTracking?.let { KoddiTrackingMapper.toKoddiTracking(it, position) },
    )

    /**
     * Converts an [ApiHeroProduct] to a [HeroProduct].
     */
    fun toHeroProduct(product: ApiHeroProduct): HeroProduct = HeroProduct(
        id = product.id,
        genericProductId = product.genericProductId,
        availableOnBabylist = product.availableOnBabylist,
        brand = product.brand,
        callouts = product.callouts.mapNotNull { CatalogCalloutMapper.toCatalogCallout(it) },
        imageUrls = ImageUrls(
            thumb = product.imageUrls?.thumb,
            large = product.imageUrls?.large,
        ),
        merchandisingMessage = product.merchandisingMessage,
        offers = product.offers.map { OfferMapper.toItemOffer(it) },
        productBadge = product.productBadge?.let { ProductBadge(it.title, it.imageUrl) },
        productOptionsCta = product.productOptionsCta,
        rating = product.rating.orZero(),
        reviewCount = product.reviewCount.orZero(),
        shortTitle = product.shortTitle,
        title = product.title.orEmpty(),
        priceDisplay = product.priceDetails?.let { createPriceDisplay(it) },
    )
}
