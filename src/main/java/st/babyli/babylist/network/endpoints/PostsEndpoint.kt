package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.FeedItemResponse

/**
 * Wrapper class for the server's "Posts" payload.
 * This conveys the list of FeedItem objects in the server's response to a request
 * for posts.
 *
 */
data class PostsEndpoint(
    val posts: List<FeedItemResponse>
)
