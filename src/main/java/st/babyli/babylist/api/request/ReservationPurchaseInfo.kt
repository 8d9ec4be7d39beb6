package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Both fields default to null, so either can be left unset when this is built.
 */
data class ReservationPurchaseInfo(
        @z0f("created_by") val creatorUserId: Int? = null,
        @z0f("is_self_purchase") val isSelfPurchase: Boolean? = null
)
