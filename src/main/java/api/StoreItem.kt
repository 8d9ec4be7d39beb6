package api

/**
 * One suggested store as the API sends it.
 */
data class StoreItem(
    val title: String? = null,
    val imageUrl: String? = null,
    val wideImageUrl: String? = null,
    val url: String? = null,
    val affiliateUrl: String? = null,
)
