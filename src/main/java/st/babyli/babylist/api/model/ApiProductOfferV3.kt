package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor.
 */
data class ApiProductOfferV3(
  @z0f("id") val id: Int? = null,
  @z0f("price") val price: String? = null,
  @z0f(value = "price_details", alternate = ["priceDetails"]) val priceDetails: ApiPriceDetails? = null,
  @z0f(value = "is_editable", alternate = ["isEditable"]) val isEditable: Boolean? = null,
  @z0f(value = "store_name", alternate = ["storeName"]) val storeName: String? = null,
  @z0f(value = "normal_url", alternate = ["normalUrl"]) val normalUrl: String? = null,
  @z0f("url") val url: String? = null,
  @z0f(value = "is_deletable", alternate = ["isDeletable"]) val isDeletable: Boolean? = null,
  @z0f(value = "is_overridable", alternate = ["isOverridable"]) val isOverridable: Boolean? = null,
  @z0f(value = "should_prompt_edit_on_view", alternate = ["shouldPromptEditOnView"]) val shouldPromptEditOnView: Boolean? = null,
  @z0f(value = "should_prompt_edit_on_view_details", alternate = ["shouldPromptEditOnViewDetails"]) val shouldPromptEditOnViewDetails: ApiProductOfferEditOnViewDetails? = null,
  @z0f(value = "edit_form_details", alternate = ["editFormDetails"]) val editFormDetails: ApiProductOfferEditFormDetails? = null,
  @z0f(value = "offer_type", alternate = ["offerType"]) val offerType: String? = null,
  @z0f("stock_status") val stockStatus: ApiProductOfferStockStatus? = null
)
