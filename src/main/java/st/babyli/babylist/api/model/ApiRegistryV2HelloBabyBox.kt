package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field is nullable and defaults to null, so a key missing from the payload stays null.
 * Callers must treat a null flag apart from false. warningMessages is typed Any?, so its shape is
 * never checked here.
 */
data class ApiRegistryV2HelloBabyBox(
  @z0f("header_text")
  val headerText: String? = null,

  @z0f("is_eligible")
  val isEligible: Boolean? = null,

  @z0f("is_qualified")
  val isQualified: Boolean? = null,

  @z0f("is_order_placed")
  val isOrderPlaced: Boolean? = null,

  @z0f("is_store_purchase_required")
  val isStorePurchaseRequired: Boolean? = null,

  @z0f("is_store_purchase_completed")
  val isStorePurchaseCompleted: Boolean? = null,

  @z0f("is_arrival_date_completed")
  val isArrivalDateCompleted: Boolean? = null,

  @z0f("is_shipping_address_completed")
  val isShippingAddressCompleted: Boolean? = null,

  @z0f("is_add_items_any_store_completed")
  val isAddItemsAnyStoreCompleted: Boolean? = null,

  @z0f("is_add_items_babylist_store_completed")
  val isAddItemsBabylistStoreCompleted: Boolean? = null,

  @z0f("is_forty_percent_checklist_completed")
  val isFortyPercentChecklistCompleted: Boolean? = null,

  @z0f("footer_text")
  val footerText: String? = null,

  @z0f("warning_messages")
  val warningMessages: Any? = null,
)
