/*
 * Waits on a data source, then tells a delete-confirmation overlay consumer to dismiss.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import unnamed.Consumers
import unnamed.DataProvider2

class ShowerEventEmitter(
    private val source: DataProvider2,
    private val sink: Consumers.ConsumerAdapter<DeleteEventConfirmationOverlay.OverlayResult>,
) {
    /**
     * emit suspends in await, and if await throws, accept is never reached.
     */
    internal suspend fun emit() {
        // Dismisses only after the source has finished.
        source.await()
        sink.accept(DeleteEventConfirmationOverlay.OverlayResult.Dismiss)
    }
}
