/*
 * Maps the JSON reasons "out_of_stock" and "product_transition" to enum constants.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ReplaceRegItemReason {
    @SerializedName("out_of_stock")
    OutOfStock,

    @SerializedName("product_transition")
    ProductTransition
}
