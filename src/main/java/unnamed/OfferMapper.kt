package unnamed

import st.babyli.babylist.api.model.ApiBabylistOnlyOffer
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.PriceDisplay

/** Maps a product's API offers to the app's offers. */
object OfferMapper {
    /**
     * The offer links to its original url, else to its display url; its price is shown as given,
     * with the plain number when the text is one.
     */
    fun toItemOffer(offer: ApiBabylistOnlyOffer): ItemOffer = ItemOffer(
        url = offer.originalUrl ?: offer.displayUrl.orEmpty(),
        isEditable = offer.isEditable ?: false,
        store = offer.store.orEmpty(),
        priceDisplay = offer.price?.let { PriceDisplay(price = it, priceDouble = it.toDoubleOrNull() ?: 0.0) },
    )
}
