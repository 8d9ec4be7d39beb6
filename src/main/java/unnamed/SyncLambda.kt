/*
 * Resets the view model's state, fetches cart offers, then returns mapResponse's result.
 */
package unnamed

internal suspend fun PromoCodeViewModel.sync(): Result<Map<String, Any>> {
    resetState()

    val response = cartOffersApi.getCartOffers()
    return mapResponse(response)
}
