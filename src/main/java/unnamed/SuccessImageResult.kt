/*
 * Holds the decoded image of a successful request together with its data source, cache keys and
 * the sampling and placeholder flags, with value equality over all seven properties.
 */
package unnamed

/** The result of executing an image request successfully. */
class SuccessImageResult(
    val image: DecodedImage,
    override val request: Request2,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : Response2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessImageResult) return false
        return image == other.image &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the seven properties in declaration order as h = 31*h + next, starting from image;
     * null cache keys contribute 0, matching equals so that equal results hash alike.
     */
    override fun hashCode() =
        31 * (
            31 * (
                31 * (
                    31 * (
                        31 * (
                            31 * image.hashCode() +
                                request.hashCode()
                            ) +
                            dataSource.hashCode()
                        ) +
                        (memoryCacheKey?.hashCode() ?: 0)
                    ) +
                    (diskCacheKey?.hashCode() ?: 0)
                ) +
                isSampled.hashCode()
            ) +
            isPlaceholderCached.hashCode()

    /**
     * Labelled SuccessResult rather than the class name, so log output shows that prefix.
     */
    override fun toString() = "SuccessResult(" +
        "image=$image, " +
        "request=$request, " +
        "dataSource=$dataSource, " +
        "memoryCacheKey=$memoryCacheKey, " +
        "diskCacheKey=$diskCacheKey, " +
        "isSampled=$isSampled, " +
        "isPlaceholderCached=$isPlaceholderCached)"
}
