/*
 * Gson fills this from the "birth_announcement" key of one response body, leaving it null when
 * that key is absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiDigitalBirthAnnouncement

data class AsyncJobBirthAnnouncementResponse(
    @SerializedName("birth_announcement")
    val birthAnnouncement: ApiDigitalBirthAnnouncement? = null,
)
