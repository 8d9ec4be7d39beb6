package st.babyli.babylist.api.model

import S9.b_2

/**
 * All properties default to null, so an instance can be created with none of them set.
 */
data class ApiFeedGuide(
    @b_2("id") val id: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("teaser") val teaser: String? = null,
    @b_2("image_url") val imageUrl: String? = null,
    @b_2("post_url") val postUrl: String? = null
)
