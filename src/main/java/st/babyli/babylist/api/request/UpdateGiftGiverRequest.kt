/*
 * Gson request body that sets whether a gift giver has been thanked.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class UpdateGiftGiverRequest(
    @SerializedName("has_been_thanked")
    val hasBeenThanked: Boolean,
) {
}
