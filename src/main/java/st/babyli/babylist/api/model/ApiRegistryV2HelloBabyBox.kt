/*
 * Holds one JSON object decoded by Gson: the SerializedName annotations map its snake_case keys
 * onto these properties, which are header and footer text, a set of nullable Boolean status flags
 * and a loosely typed warning_messages value.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing key or a JSON null stays null rather than false;
 * warningMessages is Any?, so it keeps whatever JSON shape arrives, such as a list or map.
 */
data class ApiRegistryV2HelloBabyBox(
  @SerializedName("header_text")
  val headerText: String? = null,

  @SerializedName("is_eligible")
  val isEligible: Boolean? = null,

  @SerializedName("is_qualified")
  val isQualified: Boolean? = null,

  @SerializedName("is_order_placed")
  val isOrderPlaced: Boolean? = null,

  @SerializedName("is_store_purchase_required")
  val isStorePurchaseRequired: Boolean? = null,

  @SerializedName("is_store_purchase_completed")
  val isStorePurchaseCompleted: Boolean? = null,

  @SerializedName("is_arrival_date_completed")
  val isArrivalDateCompleted: Boolean? = null,

  @SerializedName("is_shipping_address_completed")
  val isShippingAddressCompleted: Boolean? = null,

  @SerializedName("is_add_items_any_store_completed")
  val isAddItemsAnyStoreCompleted: Boolean? = null,

  @SerializedName("is_add_items_babylist_store_completed")
  val isAddItemsBabylistStoreCompleted: Boolean? = null,

  @SerializedName("is_forty_percent_checklist_completed")
  val isFortyPercentChecklistCompleted: Boolean? = null,

  @SerializedName("footer_text")
  val footerText: String? = null,

  @SerializedName("warning_messages")
  val warningMessages: Any? = null,
)
