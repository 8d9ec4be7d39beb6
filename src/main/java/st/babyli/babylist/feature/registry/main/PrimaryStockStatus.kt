package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.registry.RegItem
import unnamed.orFalse

// Stock status of the first offer from the registry's own store domains, used only when it is the
// single offer, not in stock and has text.
fun List<ProductOffer>.findPrimaryStockStatus(): StockStatus? {
    val offer = firstOrNull { RegItem.babylistDomains.contains(it.storeDomain) }
    val inStock = offer?.stockStatus?.isInStock().orFalse()
    // Only a single-offer list qualifies. An empty list already fails on the missing offer.
    if (offer != null && size <= 1 && !inStock) {
        val stockStatus = offer.stockStatus
        if (stockStatus != null) {
            val text = stockStatus.text
            if (text != null && !text.isBlank()) {
                return stockStatus
            }
        }
    }
    return null
}
