/*
 * Single-field data class that wraps a group gift fund.
 */
package st.babyli.babylist.service.endpoint

import st.babyli.babylist.model.GroupGiftFund

data class GroupGiftEndpoint(
    val groupGift: GroupGiftFund,
)
