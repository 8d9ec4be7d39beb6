/*
 * Reads the ApiGenericProduct under the JSON key "generic_product"; null when that key is missing.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiGenericProduct
import com.google.gson.annotations.SerializedName

data class ProductResponse(
  @SerializedName("generic_product")
  val genericProduct: ApiGenericProduct? = null
)
