/*
 * Holds a session number, a list of feed items, and an expiry kept as an unparsed String.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.FeedItemResponse

data class FeedEndpoint(
        val sessionNumber: Int,
        val items: List<FeedItemResponse>,
        val expiresAt: String
)
