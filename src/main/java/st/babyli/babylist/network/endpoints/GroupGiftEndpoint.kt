/*
 * Wraps one non-null GroupGiftFund, exposed through the property named groupGift.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.GroupGiftFund

data class GroupGiftEndpoint (
        val groupGift: GroupGiftFund
)
