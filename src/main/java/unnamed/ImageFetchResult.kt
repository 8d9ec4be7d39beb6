/*
 * Carries a decoded image, whether it was sampled, and its data source.
 */
package unnamed

data class ImageFetchResult(
    val image: DecodedImage,
    val isSampled: Boolean,
    val dataSource: ImageDataSource,
) : FetchResult
