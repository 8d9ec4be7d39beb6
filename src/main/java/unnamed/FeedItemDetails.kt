package unnamed

/** Written from its caller (HomeScreenActionHandler): what a viewed home feed item reports. */
data class FeedItemDetails(
    val registryId: Int,
    val itemId: String,
    val title: String,
    val trackingType: String,
    val cta: String?,
)
