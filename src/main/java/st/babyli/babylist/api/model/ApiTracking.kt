package st.babyli.babylist.api.model

import serialization.JsonName

/**
 * Either session counter may be absent, in which case it is null.
 */
data class ApiTracking(
    @JsonName("feed_item_session")
    val feedItemSession: Int? = null,
    @JsonName("item_session")
    val itemSession: Int? = null
)
