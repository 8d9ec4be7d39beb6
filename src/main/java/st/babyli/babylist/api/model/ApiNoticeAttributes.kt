/*
 * Gson model of a notice's attributes; every field is nullable and defaults to null, so any key
 * missing from the JSON stays null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * The last three fields also read camelCase keys through Gson alternate names, but serialize under
 * their snake_case names.
 */
data class ApiNoticeAttributes(
    @SerializedName("sponsor")
    val sponsor: String? = null,
    @SerializedName("eligible")
    val eligible: Boolean? = null,
    @SerializedName("state_id", alternate = ["stateId"])
    val stateId: Int? = null,
    @SerializedName("insurance_id", alternate = ["insuranceId"])
    val insuranceId: Int? = null,
    @SerializedName("ordered_blh_pump", alternate = ["orderedBlhPump"])
    val orderedBlhPump: Boolean? = null,
)
