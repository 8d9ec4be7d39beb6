package unnamed

/**
 * A product the web guide scraped from a store page, as it hands it to the app to be added:
 * every field stays null (isFavorite false) when the page gives none.
 */
data class WebGuideScrapedProduct(
    val title: String? = null,
    val note: String? = null,
    val isFavorite: Boolean = false,
    val price: String? = null,
    val quantity: Int? = null,
    val categoryId: Int? = null,
    val url: String? = null,
    val images: List<String?>? = null,
    val scrapedData: Map<String, String>? = null,
)
