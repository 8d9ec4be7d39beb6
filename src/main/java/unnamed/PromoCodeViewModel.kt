package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.api.request.ApplyPromoCodesRequest
import st.babyli.babylist.api.request.UpdateCartRegistryDiscountRequest
import st.babyli.babylist.api.response.CartOffersResponse
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.cart.CartOffers

/**
 * The cart's offers (applied and available promo codes, the registry discount), as the server
 * answers them. Each call reloads or changes them on the server and publishes the answer in
 * [offers]; a failed call publishes the failure with the offers held before.
 */
class PromoCodeViewModel(val api: CartOffersApi) {
    private val state = MutableStateFlow<DataResult<CartOffers>>(DataResult.Inactive)

    val offers: StateFlow<DataResult<CartOffers>> = state.asStateFlow()

    suspend fun refresh() = publish { api.getCartOffers() }

    suspend fun applyPromoCode(code: String) = publish { api.applyPromoCodes(ApplyPromoCodesRequest(code)) }

    /** Takes the applied code [id] off the cart (the API's applied-code path by id). */
    suspend fun removeAppliedOffer(id: Int) = publish { api.getAppliedCodes(id) }

    suspend fun setRegistryDiscount(applied: Boolean) =
        publish { api.updateRegistryDiscount(UpdateCartRegistryDiscountRequest(applyRegistryDiscount = applied)) }

    private suspend fun publish(request: suspend () -> Result<CartOffersResponse>) {
        val held = (state.value as? DataResult.Success)?.value
        state.value = DataResult.Loading(held)
        state.value = request().fold(
            onSuccess = { DataResult.Success(it.toCartOffers()) },
            onFailure = { DataResult.Failure(it, held) },
        )
    }
}

/** The server's offers in the cart's terms; an offer without a type (or a promo code without its code) is left out. */
private fun CartOffersResponse.toCartOffers() = CartOffers(
    totalSavings = totalSavings ?: 0.0,
    appliedOffers = appliedOffers.orEmpty().mapNotNull { offer ->
        OfferTypeMapper.toOfferType(offer.type, offer.code)?.let { type ->
            CartOffers.AppliedOffer(type, offer.name.orEmpty(), offer.expiresAtText, offer.id, offer.savings ?: 0.0, offer.usageText)
        }
    },
    availableOffers = availableOffers.orEmpty().mapNotNull { offer ->
        OfferTypeMapper.toOfferType(offer.type, offer.code)?.let { type ->
            CartOffers.AvailableOffer(
                type, offer.name.orEmpty(), offer.expiresAtText, offer.potentialSavings ?: 0.0,
                if (offer.isEligible != false) CartOffers.Eligibility.Eligible else CartOffers.Eligibility.Ineligible(offer.ineligibleReason),
            )
        }
    },
)
