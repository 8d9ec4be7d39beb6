package st.babyli.babylist.api.model

import unnamed.z0f

data class ApiFacet(
  @z0f("label")
  val label: String? = null,

  @z0f("key")
  val key: String? = null,

  /**
   * Values: MultiSelect,Boolean,NumericRange,Rating
   */
  @z0f("type")
  val type: ApiFacetType? = null,

  @z0f("values")
  val values: List<ApiFacetValue>? = null,
) {

  /**
   * Values: MultiSelect,Boolean,NumericRange,Rating
   */
  enum class ApiFacetType {
    @z0f("multi-select") MultiSelect,
    /**
     * Within ApiFacetType, Boolean names this enum constant rather than kotlin.Boolean; qualify
     * the type when needed here.
     */
    @z0f("boolean") Boolean,
    @z0f("numeric-range") NumericRange,
    @z0f("rating") Rating;
  }
}
