/*
 * Plain value holder for a guide's id, title, page URL and image URL.
 */
package st.babyli.babylist.model.catalog

data class RelatedGuide(
    val id: String,
    val title: String,
    val url: String,
    val imageUrl: String,
)
