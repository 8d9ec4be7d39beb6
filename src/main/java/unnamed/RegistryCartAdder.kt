package unnamed

import st.babyli.babylist.model.registry.RegItem

class RegistryCartAdder(
    private val api: CartManager,
    private val messenger: EventMessenger,
    private val errorReporter: ErrorReporter,
) {
    suspend operator fun invoke(item: RegItem, location: AnalyticsEvents.EventLocation): Result<Any?> {
        // The cart event is sent only after addToCart succeeds, and a failure is shown and also
        // returned.
        val result = api.addToCart(item.productId, location, null, null).map {
            messenger.send(CartEvent.ItemAddedToCart(item), null)
        }

        result.exceptionOrNull()?.let {
            errorReporter.showThrowable(it)
        }

        return result
    }
}
