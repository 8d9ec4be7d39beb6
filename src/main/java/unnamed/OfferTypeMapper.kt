package unnamed

import st.babyli.babylist.model.cart.CartOffers

/**
 * Maps an offer's API type string (and its code, for promo codes) to the cart's offer type.
 */
object OfferTypeMapper {
    /**
     * Null for a missing type, or a promo code without its code; a type the app does not know
     * comes back as Unsupported with the raw string.
     */
    fun toOfferType(type: String?, code: String?): CartOffers.Type? = when (type) {
        null -> null
        CartOffers.SupportedTypes.REGISTRY_DISCOUNT.value -> CartOffers.Type.RegistryDiscount
        CartOffers.SupportedTypes.PROMO_CODE.value -> code?.let { CartOffers.Type.PromoCode(it) }
        else -> CartOffers.Type.Unsupported(type)
    }
}
