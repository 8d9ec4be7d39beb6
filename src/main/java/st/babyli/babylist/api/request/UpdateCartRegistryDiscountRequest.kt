/*
 * Gson request body holding one flag, serialized as apply_registry_discount.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class UpdateCartRegistryDiscountRequest(
    @SerializedName("apply_registry_discount") val applyRegistryDiscount: Boolean,
)
