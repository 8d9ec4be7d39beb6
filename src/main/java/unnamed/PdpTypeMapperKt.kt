/*
 * Maps each PdpType onto the DeepLinks constant of the same kind; the when has no else, so every
 * PdpType needs a branch.
 */
package unnamed

import st.babyli.babylist.model.catalog.PdpType

fun PdpType.toCatalogPdpType(): DeepLinks {
    return when (this) {
        PdpType.Product -> DeepLinks.PRODUCT
        PdpType.GiftGiver -> DeepLinks.GIFT_GIVER
        PdpType.Favor -> DeepLinks.FAVOR
        PdpType.CashFund -> DeepLinks.CASH_FUND
        PdpType.GiftCard -> DeepLinks.GIFT_CARD
        PdpType.Universal -> DeepLinks.UNIVERSAL
    }
}
