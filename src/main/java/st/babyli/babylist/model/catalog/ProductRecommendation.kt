/*
 * Holds a titled, model-versioned list of hero products, with an optional related link that
 * defaults to null.
 */
package st.babyli.babylist.model.catalog

data class ProductRecommendation(
    val title: String,
    val modelVersion: String,
    val products: List<HeroProduct>,
    val relatedLink: Link? = null,
) {
    data class Link(val title: String, val url: String)
}
