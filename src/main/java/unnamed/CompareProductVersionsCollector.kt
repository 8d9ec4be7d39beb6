/*
 * Loads the two products named by the presenter's screen concurrently, publishes each result into
 * the presenter's left or right item, then records a comparison analytics event. Both loads start
 * before either is awaited, so the wait is set by the slower load, not the sum of both. At most
 * one error is shown, and the left result's error wins when both loads fail.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsPresenter
import st.babyli.babylist.utility.EventTracker

class CompareProductVersionsCollector(
    private val presenter: CompareProductVersionsPresenter,
    private val coroutineScope: CoroutineScope,
) {

    suspend fun collect() {
        val screen = presenter.screen

        val leftDeferredResult = coroutineScope.async {
            presenter.productRepository.loadGenericProduct(screen.leftProductId)
        }
        val rightDeferredResult = coroutineScope.async {
            presenter.productRepository.loadGenericProduct(screen.rightProductId)
        }

        // Awaiting left first does not serialize the loads; both are already running in
        // coroutineScope.
        val leftResult = leftDeferredResult.await()
        val rightResult = rightDeferredResult.await()

        val analytics = presenter.analytics

        CompareProductVersionsPresenter.publishItem(presenter, leftResult, presenter.leftItem, screen.leftProductId)
        CompareProductVersionsPresenter.publishItem(presenter, rightResult, presenter.rightItem, screen.rightProductId)

        // Read after publishing so the freshly loaded right item is tracked
        val rightPrice = presenter.rightItem.value?.priceValue
        // Tracking runs whether or not the loads succeeded; rightPrice is null when the published
        // right item has no value.
        EventTracker.runTracking {
            analytics.trackCompareProductVersions(
                screen.eventLocation,
                screen.leftProductId,
                screen.price,
                screen.rightProductId,
                rightPrice,
                screen.source,
            )
        }
        (leftResult.exceptionOrNull() ?: rightResult.exceptionOrNull())?.let { error ->
            presenter.errorReporter.showThrowable(error)
        }
    }

}
