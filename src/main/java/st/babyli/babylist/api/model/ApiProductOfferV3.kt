/*
 * Describes one store offer for a product as Gson reads it from JSON: price as a string plus
 * structured price details, store and link fields, permission flags, edit-prompt details, an offer
 * type and a nested stock status. Each field is nullable and stays null when its key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductOfferV3(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("price") val price: String? = null,
  @SerializedName(value = "price_details", alternate = ["priceDetails"]) val priceDetails: ApiPriceDetails? = null,
  @SerializedName(value = "is_editable", alternate = ["isEditable"]) val isEditable: Boolean? = null,
  @SerializedName(value = "store_name", alternate = ["storeName"]) val storeName: String? = null,
  @SerializedName(value = "normal_url", alternate = ["normalUrl"]) val normalUrl: String? = null,
  @SerializedName("url") val url: String? = null,
  @SerializedName(value = "is_deletable", alternate = ["isDeletable"]) val isDeletable: Boolean? = null,
  @SerializedName(value = "is_overridable", alternate = ["isOverridable"]) val isOverridable: Boolean? = null,
  @SerializedName(value = "should_prompt_edit_on_view", alternate = ["shouldPromptEditOnView"]) val shouldPromptEditOnView: Boolean? = null,
  @SerializedName(value = "should_prompt_edit_on_view_details", alternate = ["shouldPromptEditOnViewDetails"]) val shouldPromptEditOnViewDetails: ApiProductOfferEditOnViewDetails? = null,
  @SerializedName(value = "edit_form_details", alternate = ["editFormDetails"]) val editFormDetails: ApiProductOfferEditFormDetails? = null,
  @SerializedName(value = "offer_type", alternate = ["offerType"]) val offerType: String? = null,
  @SerializedName("stock_status") val stockStatus: ApiProductOfferStockStatus? = null
)
