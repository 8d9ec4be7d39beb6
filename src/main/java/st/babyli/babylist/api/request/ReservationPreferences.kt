package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * The property name differs from its z0f key, purchase_info; it defaults to null.
 */
data class ReservationPreferences(
    @z0f("purchase_info") val reservation: ReservationPurchaseInfo? = null
)
