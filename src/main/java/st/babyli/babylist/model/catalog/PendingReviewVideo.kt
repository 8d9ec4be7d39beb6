/*
 * Holds one video link attached to a pending review; Gson writes only caption and videoUrl (as
 * "url"), and both validity and the thumbnail depend on YoutubeIdParser finding an id in videoUrl.
 */
package st.babyli.babylist.model.catalog

import java.util.Locale
import kotlin.jvm.Transient
import st.babyli.babylist.model.interfaces.PendingReviewMedia
import com.google.gson.annotations.SerializedName
import unnamed.YoutubeIdParser

data class PendingReviewVideo(
    @Transient override val tag: String,
    @SerializedName("url") var videoUrl: String,
    override var caption: String? = null,
) : PendingReviewMedia {

    val isValid: Boolean
        get() = videoUrl.isNotBlank() && hasValidYouTubeUrl()

    fun hasValidYouTubeUrl(): Boolean =
        !YoutubeIdParser.extractVideoId(videoUrl).isNullOrBlank()

    /**
     * Builds the medium-quality thumbnail URL from the parsed id, or returns an empty string when
     * no id is found.
     */
    val youtubeThumbnailUrl: String
        get() = YoutubeIdParser.extractVideoId(videoUrl)
            ?.let { videoId ->
                String.format(Locale.ROOT, "https://img.youtube.com/vi/%s/mqdefault.jpg", videoId)
            }
            ?: ""
}
