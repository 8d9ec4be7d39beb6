/*
 * Lists the kinds of registry item, and Gson maps each constant to the snake_case string in
 * @SerializedName, so renaming a constant leaves the JSON value unchanged.
 */
package st.babyli.babylist.model.registry

import com.google.gson.annotations.SerializedName

enum class RegItemType {
    @SerializedName("cash_fund")
    CashFund,
    @SerializedName("electronic_gift_card")
    ElectronicGiftCard,
    @SerializedName("external_registry")
    ExternalRegistry,
    @SerializedName("favor")
    Favor,
    @SerializedName("group_gift")
    GroupGift,
    @SerializedName("product")
    Product,
    @SerializedName("photo")
    Photo,
    @SerializedName("text")
    Text,
}
