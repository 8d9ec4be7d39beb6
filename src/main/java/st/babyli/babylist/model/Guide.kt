package st.babyli.babylist.model

/** Model representing a guide. */
data class Guide(
    val id: String,
    val title: String? = null,
    val teaser: String? = null,
    val imageUrl: String? = null,
    val postUrl: String? = null,
    val ctaText: String? = null,
)
