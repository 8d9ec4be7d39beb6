package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ReplaceRegItemReason
import unnamed.z0f

/**
 * Neither field has a default, so both must be given.
 */
data class ReplaceRegItemRequest(
    @z0f("replacement_product_id")
    val replacementProductId: Int,
    @z0f("reason")
    val reason: ReplaceRegItemReason,
)
