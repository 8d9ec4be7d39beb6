/*
 * Pairs thumbnail and large image URLs.
 */
package st.babyli.babylist.network.responses

data class ImageResponse(
    val thumb: String,
    val large: String
) {
    /**
     * Fills both sizes with one URL.
     */
    constructor(imageUrl: String) : this(imageUrl, imageUrl)
}
