package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * The list may be empty or hold duplicates; nothing here rejects either.
 */
data class GroupGiftRundRedemptionsRequest(
    @z0f("fund_ids")
    val fundIds: List<Int>
)
