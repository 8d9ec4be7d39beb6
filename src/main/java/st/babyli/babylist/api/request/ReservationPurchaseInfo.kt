/*
 * Request body fields naming who created a reservation purchase and whether it was self-bought.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class ReservationPurchaseInfo(
        @SerializedName("created_by") val creatorUserId: Int? = null,
        @SerializedName("is_self_purchase") val isSelfPurchase: Boolean? = null
)
