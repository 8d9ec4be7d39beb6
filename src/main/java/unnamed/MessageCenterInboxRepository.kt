/*
 * Keeps the message center inbox as a paged state flow and loads it from MessageCenterApi. refresh
 * puts the state into full loading and fetches the first page. loadNextPage marks the state as
 * loading more and fetches using the cursor of the inbox already held. Each successful page either
 * replaces or extends the message list, and hasMorePages is set from whether the response carries
 * a cursor. deleteMessage drops the message from a Success state, reports an analytics event and
 * logs any failure. inboxFlow is derived from the state eagerly within the repository's own scope.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.messagecenter.MessageCenterInbox
import st.babyli.babylist.model.messagecenter.MessageCenterMessage
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class MessageCenterInboxRepository(
    private val source: MessageCenterApi,
    private val settings: EventOrganizer,
    private val analytics: EventTracker,
    brandScope: CoroutineDispatcher,
) {
    val scope = CoroutineScope(
        (brandScope as CoroutineContext) + Dispatchers.Default,
    )

    /**
     * Stays Inactive until the first refresh.
     */
    val inboxState = MutableStateFlow<PagingDataResult<MessageCenterInbox>>(
        value = PagingDataResult.Inactive,
    )

    /**
     * Eagerly starts collecting at construction, and the flow reports false until the derived flow
     * emits.
     */
    val inboxFlow = InboxFlagFlow(inboxState.asStateFlow()).stateIn(
        scope = scope,
        SharingStarted.Eagerly,
        false,
    )

    suspend fun refresh(): Result<Unit> {
        // Set before the request so observers see full loading. The null cursor then makes the
        // loaded page replace the whole list.
        inboxState.value = PagingDataResult.FullLoading()
        return loadInboxPage(cursor = null)
    }

    suspend fun loadNextPage(): Result<Unit>? {
        val result = inboxState.value
        // Returns null without any request when nothing is loaded or the held inbox has no cursor.
        val cursor = result.getValueOrNull()?.cursor ?: return null

        if (!result.hasMorePages) {
            return null
        }

        // The return inside this inline update lambda leaves loadNextPage with null, and no state
        // change, if the value disappeared after the read above.
        inboxState.update {
            PagingDataResult.LoadingMore(
                value = it.getValueOrNull() ?: return null,
                hasMorePages = it.hasMorePages,
            )
        }

        return loadInboxPage(cursor)
    }

    private suspend fun loadInboxPage(cursor: Int?): Result<Unit> =
        withContext(NonCancellable) {
            // With a cursor, new messages are appended to those in the state. For example, 20 held
            // plus 10 fetched gives 30, and 10 more pages on top still follow the order received.
            source.getInbox(cursor).map { inbox ->
                inboxState.update { state ->
                    val previous = if (cursor == null) {
                        emptyList()
                    } else {
                        state.getValueOrNull()?.messages.orEmpty()
                    }

                    // More pages are assumed exactly when the response includes a cursor.
                    PagingDataResult.Success(
                        value = inbox.copy(messages = previous + inbox.messages),
                        hasMorePages = inbox.cursor != null,
                    )
                }
            }
        }

    /**
     * Passes straight to the API and leaves the local inbox state unchanged.
     */
    suspend fun markMessageRead(messageId: Int): Result<Unit> = source.markMessageRead(messageId)

    suspend fun deleteMessage(
        messageId: Int,
        trackingId: Int,
    ): Result<Unit> {
        val result = source.deleteMessage(messageId)

        if (result.isSuccess) {
            // Removes every message with this id. withMessages only rewrites Success states, so
            // loading or inactive states pass through unchanged.
            inboxState.update { state ->
                val messages = state
                    .getValueOrNull()
                    ?.messages
                    .orEmpty()
                    .filterTo(ArrayList()) { it.id != messageId }

                withMessages(state, messages)
            }

            // Tracking runs only after a successful delete, with both ids sent as strings.
            EventTracker.runTracking(
                DeleteTracking(
                    analytics,
                    messageId.toString(),
                    trackingId.toString(),
                ),
            )
        }

        // Failures are logged, and the same Result is returned whether or not the delete
        // succeeded.
        result
            .exceptionOrNull()
            ?.let {
                Timber.e(it)
            }

        return result
    }

    companion object {
        /**
         * Returns a Success state with its inbox messages replaced. Every other state is returned
         * as it is.
         */
        fun withMessages(
            state: PagingDataResult<MessageCenterInbox>,
            messages: ArrayList<MessageCenterMessage>,
        ): PagingDataResult<MessageCenterInbox> {
            return when (state) {
                is PagingDataResult.Success -> {
                    state.copy(
                        value = state.value.copy(
                            messages = messages,
                        ),
                    )
                }
                else -> {
                    state
                }
            }
        }
    }
}
