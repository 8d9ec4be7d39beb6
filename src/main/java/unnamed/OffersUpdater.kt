package unnamed

/**
 * The cart offers screen's link out: makes the checkout for the cart as it stands and opens its
 * page (where codes are entered on the web); a failure is shown to the user.
 */
class OffersUpdater(
    private val checkoutCreator: CheckoutCreator,
    private val navigator: DeeplinkNavigator,
    private val errorReporter: ErrorReporter,
) {
    suspend fun update() {
        checkoutCreator.create()
            .onSuccess { checkout ->
                checkout.checkoutPageUrl?.let { url ->
                    navigator.launchDestination(BrowserDestination.Standard(EventPayload.StoreCheckout(url)), null)
                }
            }
            .onFailure { errorReporter.showThrowable(it) }
    }
}
