package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * @param label Display-able facet value name
 * @param count Total number of products with this value
 * @param value Defines the filter value for this facet
 */
data class ApiFacetValue(
  /* Display-able facet value name */
  @SerializedName("label")
  val label: String? = null,

  /* Total number of products with this value */
  @SerializedName("count")
  val count: Int? = null,

  /* Defines the filter value for this facet */
  @SerializedName("value")
  val value: String? = null,
)
