package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field defaults to null, so callers must handle any one missing.
 */
data class ApiBabylistOnlyOffer(
  @z0f("price") val price: String? = null,
  @z0f("original_url") val originalUrl: String? = null,
  @z0f("display_url") val displayUrl: String? = null,
  @z0f("store") val store: String? = null,
  @z0f("is_editable") val isEditable: Boolean? = null
)
