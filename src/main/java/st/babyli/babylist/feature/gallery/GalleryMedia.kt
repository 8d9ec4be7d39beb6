/*
 * Models one gallery page as either an image URL or a YouTube video id. It is parcelable so a list
 * of them can travel inside GalleryScreen.
 */
package st.babyli.babylist.feature.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface GalleryMedia : Parcelable {
    val id: Int
    val contentDescription: String?

    @Parcelize
    data class Image(
        val url: String,
        override val id: Int,
        override val contentDescription: String?,
    ) : GalleryMedia

    @Parcelize
    data class Video(
        val youTubeId: String,
        override val id: Int,
        override val contentDescription: String?,
    ) : GalleryMedia
}
