/*
 * Gson target for cart offers: a total saving held as a Double, plus lists of applied and
 * available offers. Each field stays null when its JSON key is absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiCartAppliedOffer
import st.babyli.babylist.api.model.ApiCartAvailableOffer

data class CartOffersResponse(
    @SerializedName("total_savings")
    val totalSavings: Double? = null,
    @SerializedName("applied_offers")
    val appliedOffers: List<ApiCartAppliedOffer>? = null,
    @SerializedName("available_offers")
    val availableOffers: List<ApiCartAvailableOffer>? = null,
)
