/*
 * Queues a snackbar that matches the popped screen result. A submitted insert-cards order gets a
 * message from the handler's factory, a saved shower gets a standard-style message, and a deleted
 * shower gets an alternate-style one. Any other result, including null, queues nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen

class InsertCardsSnackbarCoroutine(
    val result: PopResult?,
    val handler: PlacementResultHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val strings = handler.strings
        val snackbars = handler.snackbars
        // Results are compared by equality with the outcome objects, so at most one branch
        // matches.
        if (result == InsertCardsNewOrderScreen.Outcome.Submitted) {
            val message = handler.orderMessages.create()
            snackbars.queue.send(message)
        } else if (result == ShowerDetailScreen.Outcome.Saved) {
            val text = strings.getString(R.string.shower_collection_presenter_message_0889)
            val message = SnackbarMessage(SnackbarText.from(text, null, null), MessageStyle.STANDARD)
            snackbars.queue.send(message)
        } else if (result == ShowerDetailScreen.Outcome.Deleted) {
            val text = strings.getString(R.string.shower_collection_presenter_message_088e)
            val message = SnackbarMessage(SnackbarText.from(text, null, null), MessageStyle.ALTERNATE)
            snackbars.queue.send(message)
        }
    }
}
