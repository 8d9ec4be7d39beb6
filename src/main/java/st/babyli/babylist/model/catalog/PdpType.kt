/*
 * Lists the kinds of product page, and Gson maps each snake_case JSON value to its constant
 * through SerializedName.
 */
package st.babyli.babylist.model.catalog

import com.google.gson.annotations.SerializedName

enum class PdpType {
    @SerializedName("product")
    Product,

    @SerializedName("gift_giver")
    GiftGiver,

    @SerializedName("favor")
    Favor,

    @SerializedName("cash_fund")
    CashFund,

    @SerializedName("gift_card")
    GiftCard,

    @SerializedName("universal")
    Universal
}
