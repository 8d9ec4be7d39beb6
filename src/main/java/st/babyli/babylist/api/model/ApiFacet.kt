/*
 * Models a search facet read by Gson from JSON: a label, a key, one of four types, and a list of
 * ApiFacetValue entries. All fields default to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiFacet(
  @SerializedName("label")
  val label: String? = null,

  @SerializedName("key")
  val key: String? = null,

  /**
   * Values: MultiSelect,Boolean,NumericRange,Rating
   */
  @SerializedName("type")
  val type: ApiFacetType? = null,

  @SerializedName("values")
  val values: List<ApiFacetValue>? = null,
) {

  /**
   * Values: MultiSelect,Boolean,NumericRange,Rating
   */
  enum class ApiFacetType {
    /**
     * Wire names such as multi-select use hyphens, so each constant needs its annotation. If the
     * type string is not listed, type stays null.
     */
    @SerializedName("multi-select") MultiSelect,
    @SerializedName("boolean") Boolean,
    @SerializedName("numeric-range") NumericRange,
    @SerializedName("rating") Rating;
  }
}
