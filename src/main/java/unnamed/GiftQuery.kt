package unnamed

/**
 * The gift tracker's current list query: search text, sort field and direction, the cursor of the
 * next page and the giver filter (its endpoint key); null leaves a parameter out of the request.
 */
data class GiftQuery(
    val searchQuery: String?,
    val sortCategory: String?,
    val sortOrder: String?,
    val cursor: String?,
    val guestLabel: String?,
)
