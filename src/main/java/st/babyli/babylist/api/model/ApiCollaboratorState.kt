/*
 * Maps the lowercase JSON strings pending, active and inactive onto these constants for Gson.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ApiCollaboratorState {
    @SerializedName("pending") Pending,
    @SerializedName("active") Active,
    @SerializedName("inactive") Inactive
}
