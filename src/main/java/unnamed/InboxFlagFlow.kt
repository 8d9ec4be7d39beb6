package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.messagecenter.MessageCenterInbox

/**
 * Whether the inbox holds unread messages (a message with no read time), for the app bar's
 * message center badge. An inbox not loaded yet counts as holding none.
 */
class InboxFlagFlow(
    private val inbox: Flow<PagingDataResult<MessageCenterInbox>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        inbox.map { result ->
            result.getValueOrNull()?.messages.orEmpty().any { it.readAt == null }
        }.collect(collector)
    }
}
