/*
 * Request body carrying one promo code, sent under the JSON key code.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class ApplyPromoCodesRequest(
    @SerializedName("code")
    val promoCode: String
)
