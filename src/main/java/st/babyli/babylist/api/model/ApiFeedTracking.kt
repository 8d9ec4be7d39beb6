package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Both fields default to null, so either may be absent and callers must handle null.
 */
data class ApiFeedTracking(
    @z0f("feed_item_session")
    val feedItemSession: Int? = null,
    @z0f("item_session")
    val itemSession: Int? = null,
)
