/*
 * Holds the group gift that Gson reads from the response's group_gift key.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiGroupGift
import com.google.gson.annotations.SerializedName

data class GroupGiftResponse(
    @SerializedName("group_gift")
    val groupGift: ApiGroupGift?
)
