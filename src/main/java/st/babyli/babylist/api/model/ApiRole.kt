/*
 * Gson maps each snake_case role string in JSON onto one of these constants.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ApiRole {
    @SerializedName("owner") Owner,
    @SerializedName("partner") Partner,
    @SerializedName("collaborator") Collaborator,
    @SerializedName("gift_giver") GiftGiver
}
