/*
 * Immutable gallery record: an optional title, a filter and its photos.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.api.model.PhotoGalleryFilter

data class PhotoGallery(
    val title: String?,
    val filter: PhotoGalleryFilter,
    val photos: List<GalleryPhoto>
)
