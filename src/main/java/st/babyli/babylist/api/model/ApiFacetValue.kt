package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * @param label Display-able facet value name
 * @param count Total number of products with this value
 * @param value Defines the filter value for this facet
 */
data class ApiFacetValue(
  /* Display-able facet value name */
  @z0f("label")
  val label: String? = null,

  /* Total number of products with this value */
  @z0f("count")
  val count: Int? = null,

  /* Defines the filter value for this facet */
  @z0f("value")
  val value: String? = null,
)
