package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.Notice

/**
 * Wrapper class for the server's "Notices" payload.
 * This conveys the list of Notice objects in the server's response to a request
 * for notices.
 *
 */
data class NoticesEndpoint(
    val notices: List<Notice>?
)
