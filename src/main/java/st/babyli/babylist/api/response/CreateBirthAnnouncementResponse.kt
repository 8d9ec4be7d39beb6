/*
 * Gson reads the job_key string from a birth announcement creation reply.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class CreateBirthAnnouncementResponse(
        @SerializedName("job_key")
        val jobKey: String? = null)
