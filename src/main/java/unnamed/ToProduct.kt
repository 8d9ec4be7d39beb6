package unnamed

import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen
import st.babyli.babylist.model.product.UniversalProduct

/** The product as the view-only offers sheet shows it: each offer with its store's icon, price and page. */
fun UniversalProduct.toProduct(): ViewOnlyOffersScreen.Product = ViewOnlyOffersScreen.Product(
    id = id,
    title = name,
    offers = offers.map { offer ->
        ViewOnlyOffersScreen.ViewOnlyOffer(
            id = offer.id,
            imageResId = offer.image,
            priceDisplay = offer.priceDisplay,
            storeName = offer.storeDisplayName,
            url = offer.url,
        )
    }.toImmutableList(),
    imageUrl = image.thumb,
)
