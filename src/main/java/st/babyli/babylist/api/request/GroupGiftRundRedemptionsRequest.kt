/*
 * Gson request body that sends a list of integer fund IDs as "fund_ids".
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class GroupGiftRundRedemptionsRequest(
    @SerializedName("fund_ids")
    val fundIds: List<Int>
)
