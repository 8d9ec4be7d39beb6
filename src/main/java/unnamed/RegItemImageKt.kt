package unnamed

import st.babyli.babylist.model.registry.RegItem

/**
 * Prefers the temporary URL, then the thumbnail, then the large image, and falls back to an empty
 * string.
 */
fun RegItem.resolveImageUrl(): String =
    tempImageUrl ?: imageUrls?.thumb ?: imageUrls?.large.orEmpty()
