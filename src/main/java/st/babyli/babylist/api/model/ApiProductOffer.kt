/*
 * Holds one product offer decoded by Gson from JSON, with each property bound to its snake_case
 * key. Every property is nullable and defaults to null, so a key missing from the response leaves
 * its value null. The edit prompt, edit form and stock status are nested objects.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * price stays a String rather than a number, and its breakdown is in priceDetails. The JSON key
 * store fills storeDomain.
 */
data class ApiProductOffer(
	@SerializedName("id") val id: Int? = null,
	@SerializedName("price") val price: String? = null,
	@SerializedName("price_details") val priceDetails: ApiPriceDetails? = null,
	@SerializedName("is_editable") val isEditable: Boolean? = null,
	@SerializedName("store") val storeDomain: String? = null,
	@SerializedName("original_url") val originalUrl: String? = null,
	@SerializedName("display_url") val displayUrl: String? = null,
	@SerializedName("is_deletable") val isDeletable: Boolean? = null,
	@SerializedName("is_overridable") val isOverridable: Boolean? = null,
	@SerializedName("should_prompt_edit_on_view") val shouldPromptEditOnView: Boolean? = null,
	@SerializedName("should_prompt_edit_on_view_details") val shouldPromptEditOnViewDetails: ApiProductOfferEditOnViewDetails? = null,
	@SerializedName("edit_form_details") val editFormDetails: ApiProductOfferEditFormDetails? = null,
	@SerializedName("offer_type") val offerType: String? = null,
	@SerializedName("stock_status") val stockStatus: ApiProductOfferStockStatus? = null
)
