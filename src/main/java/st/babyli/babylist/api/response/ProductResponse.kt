package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiGenericProduct
import unnamed.z0f

/**
 * The generic product defaults to null; callers must handle that case.
 */
data class ProductResponse(
  @z0f("generic_product")
  val genericProduct: ApiGenericProduct? = null
)
