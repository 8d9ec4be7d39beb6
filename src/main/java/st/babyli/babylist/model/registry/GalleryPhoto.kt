/*
 * Immutable photo record mapping each filter to its image URL.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.api.model.PhotoGalleryFilter

data class GalleryPhoto(
    val id: Int,
    val position: Int,
    val urls: Map<PhotoGalleryFilter, String>
)
