/*
 * Holds one photo attached to a pending review, with its local Uri and upload progress; Gson
 * writes only caption and cloudinaryUrl (as "url"), since the other fields are transient.
 */
package st.babyli.babylist.model.catalog

import android.net.Uri
import kotlin.jvm.Transient
import st.babyli.babylist.model.interfaces.PendingReviewMedia
import com.google.gson.annotations.SerializedName

data class PendingReviewPhoto(
    @Transient override val tag: String,
    override var caption: String? = null,
    @SerializedName("url") var cloudinaryUrl: String? = null,
    @Transient var hasFinishedProcessing: Boolean = false,
    @Transient val image: Uri,
    @Transient var uploadState: UploadState = UploadState.NONE,
) : PendingReviewMedia {
    enum class UploadState {
        ENQUEUED, FAILED, NONE, UPLOADED
    }
}
