package st.babyli.babylist.api.response

import unnamed.SerializedName

/**
 * jobKey stays null when the response carries no job_key field.
 */
data class CreateBirthAnnouncementResponse(
        @SerializedName("job_key")
        val jobKey: String? = null)
