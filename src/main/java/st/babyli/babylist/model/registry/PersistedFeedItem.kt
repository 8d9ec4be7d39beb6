/*
 * Mutable feed item wrapper; every field has a default, so it can be built empty.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.api.model.ApiFeedItem

data class PersistedFeedItem(
    var id: String = "",
    var sessionId: Int = 0,
    var position: Int = 0,
    var apiFeedItem: ApiFeedItem? = null
)
