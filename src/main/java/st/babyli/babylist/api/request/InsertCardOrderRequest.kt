/*
 * Request body that nests an address, a quantity and a validation flag under the
 * "insert_card_order" key; none of these fields may be null.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class InsertCardOrderRequest(
    @SerializedName("insert_card_order")
    val insertCardOrder: InsertCardOrder
) {
    data class InsertCardOrder(
        @SerializedName("address")
        val address: AddressRequest,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("should_validate")
        val shouldValidate: Boolean
    )
}
