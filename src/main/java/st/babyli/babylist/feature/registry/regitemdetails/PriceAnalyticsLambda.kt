/*
 * Sends an analytics event for the presenter's current item, with its price parsed into a number
 * and the store name of an optional external registry.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import timber.log.Timber

import st.babyli.babylist.model.registry.ExternalRegistry
import st.babyli.babylist.utility.EventTracker
import unnamed.RegItemAnalyticsEvent
import unnamed.vrg

internal class PriceAnalyticsLambda(
    private val owner: RegItemDetailsPresenter,
    private val registry: ExternalRegistry?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // With no current item, nothing is tracked.
        val currentItem = owner.currentItem ?: return

        EventTracker.runTracking(
            RegItemAnalyticsEvent(
                owner.analytics,
                currentItem,
                owner.screen.analyticsMode(),
                try {
                    val existingPrice = currentItem.priceDisplay.price.orEmpty()
                    // Example: "$1,234.50" becomes 1234.5, while a missing or unparsable price
                    // throws here and is tracked as 0.0.
                    existingPrice.removePrefix("$").replace(",", "").toDouble()
                } catch (e: Throwable) {
                    Timber.d(e)
                    0.0
                },
                registry?.storeName
            )
        )
    }
}
