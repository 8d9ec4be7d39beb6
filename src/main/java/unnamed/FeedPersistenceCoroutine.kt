package unnamed

import st.babyli.babylist.api.response.FeedResponse
import st.babyli.babylist.model.registry.PersistedFeedItem

/**
 * Persists items sequentially from where they start in the list of appended items.
 * Creates a `PersistedFeedItem` wrapper for each feed item that has an id and stores them all at once,
 * then records the session id and its expiry.
 */
suspend fun FeedController.persistFeed(
    fromWhere: Int,
    response: FeedResponse,
) {
    // A fetch that starts at index 0 calls prepare() before anything is stored.
    if (fromWhere == 0) {
        prepare()
    }
    val startingIndex = fromWhere
    val itemsToStore = response.items.orEmpty()
        .mapIndexedNotNull { index, item ->
            item.id?.let {
                PersistedFeedItem(
                    id = item.id,
                    sessionID = NumberConversions.asInt(response.sessionNumber),
                    indexInSession = startingIndex + index,
                    feedItem = item,
                )
            }
        }

    if (itemsToStore.isNotEmpty()) {
        store.insert(itemsToStore)
    }
    val sessionId = NumberConversions.asInt(response.sessionNumber)
    // A missing expiry is stored as an empty string.
    val expiresAt = response.expiresAt ?: ""
    val editor = preferences.edit()
    editor.putInt("feed_pref_last_session_id", sessionId)
    editor.putString("feed_pref_last_session_expires_at", expiresAt)
    // apply() writes asynchronously. The session is recorded even when no item had an id.
    editor.apply()
}
