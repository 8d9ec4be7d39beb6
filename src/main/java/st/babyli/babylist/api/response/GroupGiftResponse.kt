package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiGroupGift
import unnamed.z0f

/**
 * No default for groupGift, so every constructor call must pass it, even null.
 */
data class GroupGiftResponse(
    @z0f("group_gift")
    val groupGift: ApiGroupGift?
)
