/*
 * Body asking to replace a reg item with another product, given by its id, along with a
 * ReplaceRegItemReason.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ReplaceRegItemReason
import com.google.gson.annotations.SerializedName

data class ReplaceRegItemRequest(
    @SerializedName("replacement_product_id")
    val replacementProductId: Int,
    @SerializedName("reason")
    val reason: ReplaceRegItemReason,
)
