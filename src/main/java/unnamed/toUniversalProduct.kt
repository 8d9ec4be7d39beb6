package unnamed

import st.babyli.babylist.api.model.ApiUniversalProduct
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.product.UniversalProduct

/**
 * The API product as the app's UniversalProduct: each offer links to its affiliate url when it has
 * one, its price shown from the price details when given, else from the plain price.
 */
fun ApiUniversalProduct.toUniversalProduct(): UniversalProduct = UniversalProduct(
    id = id,
    brand = brand,
    image = ImageUrls(image?.thumbnailUrl, image?.url),
    name = name,
    fsaHsaEligible = fsaHsaEligible,
    offers = offers.map { offer ->
        ItemOffer(
            url = offer.affiliateUrl ?: offer.url.orEmpty(),
            store = offer.store.orEmpty(),
            priceDisplay = offer.priceDetails?.let { createPriceDisplay(it) }
                ?: PriceDisplay(price = offer.price, priceDouble = offer.price?.toDoubleOrNull() ?: 0.0),
            storeName = offer.storeName,
        )
    },
    rating = rating,
    reviewCount = reviewCount,
    fallbackBabylistStoreUrl = storeUrl,
)
