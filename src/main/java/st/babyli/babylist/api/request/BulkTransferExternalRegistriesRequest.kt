/*
 * Wraps a list of external registries under the external_registries key as one bulk transfer
 * request body.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiExternalRegistry
import com.google.gson.annotations.SerializedName

data class BulkTransferExternalRegistriesRequest(
  @SerializedName("external_registries") val externalRegistries: List<ApiExternalRegistry>
)
