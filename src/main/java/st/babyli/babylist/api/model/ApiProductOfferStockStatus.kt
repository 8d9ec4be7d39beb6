/*
 * Holds an offer's stock status as Gson reads it from the keys text, estimated_restock_text and
 * availability; each field is nullable and stays null when its key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductOfferStockStatus(
  @SerializedName("text") val text: String? = null,
  @SerializedName("estimated_restock_text") val estimatedRestockText: String? = null,
  @SerializedName("availability") val availability: Availability? = null
) {
  /**
   * Gson matches only the exact strings shown, such as "OutOfStock"; any other availability string
   * is read as null.
   */
  enum class Availability {
    @SerializedName("OutOfStock") OUT_OF_STOCK,
    @SerializedName("Discontinued") DISCONTINUED,
    @SerializedName("InStock") IN_STOCK,
    @SerializedName("LimitedAvailability") LIMITED_AVAILABILITY,
    @SerializedName("ComingSoon") COMING_SOON
  }
}
