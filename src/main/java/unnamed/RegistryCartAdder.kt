package unnamed

import st.babyli.babylist.model.registry.RegItem

class RegistryCartAdder(
    private val api: CartManager,
    private val errorReporter: ErrorReporter,
) {
    suspend operator fun invoke(item: RegItem, location: AnalyticsEvents.EventLocation): Result<RegistryChange> {
        // The change is returned only after addToCart succeeds, and a failure is shown and also
        // returned.
        val result = api.addToCart(item.productId, fromLocation = location).map {
            RegistryChange.ItemAddedToCart(item)
        }

        result.exceptionOrNull()?.let {
            errorReporter.showThrowable(it)
        }

        return result
    }
}
