package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Either field may be absent, which leaves it null instead of failing.
 */
data class ApiTeaser(
    @z0f("image_url") val imageUrl: String? = null,
    @z0f("text") val text: String? = null
)
