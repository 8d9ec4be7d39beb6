/*
 * Builds query parameters for a paged feed request as string values, with twenty items per page by
 * default.
 */
package st.babyli.babylist.api.request

data class FeedRequestParams(
    val page: Int,
    val overrideSessionId: String?,
    val itemsPerPage: Int = 20,
) {

    // Only the first page logs a view.
    val logView = page == 1

    fun toMap() = mapOf(
        "page" to page.toString(),
        "per_page" to itemsPerPage.toString(),
        "log_view" to logView.toString(),
    ).let {
        // The "session" key is added only when an override is given.
        if (overrideSessionId != null) {
            it + ("session" to overrideSessionId)
        } else {
            it
        }
    }
}
