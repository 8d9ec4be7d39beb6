/*
 * Holds optional ReservationPurchaseInfo, serialized under the "purchase_info" key.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class ReservationPreferences(
    @SerializedName("purchase_info") val reservation: ReservationPurchaseInfo? = null
)
