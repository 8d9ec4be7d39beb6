/*
 * Holds the announcements under "birth_announcements". A missing key gives null rather than an
 * empty list.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiDigitalBirthAnnouncement

data class BirthAnnouncementsResponse(
    @SerializedName("birth_announcements")
    val birthAnnouncements: List<ApiDigitalBirthAnnouncement>? = null,
)
