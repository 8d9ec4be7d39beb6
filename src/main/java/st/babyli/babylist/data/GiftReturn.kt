/*
 * Holds a user's answers about returning a reserved gift and submits them as a keyed map under
 * that reservation's id.
 */
package st.babyli.babylist.data

import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.s.ApiCallback
import st.babyli.babylist.s.ApiClient

class GiftReturn(private val reservation: Reservation) {
    companion object {
        val REFUND_TO_CREDIT = "credit"
        val REFUND_TO_PURCHASER = "purchaser"
    }

    var isProductInOriginalPackaging: Boolean = false
    var isProductUsed: Boolean = false
    var refundTo: String = REFUND_TO_CREDIT
    var reasonsForReturn: String = String()

    private val params = HashMap<String, Any?>()

    /**
     * Values are copied into params only when this runs, so later property changes need another
     * call; reusing the map overwrites the same four keys.
     */
    fun sendToServer(callback: ApiCallback<Void>) {
        params["is_product_used"] = isProductUsed
        params["is_in_original_packaging"] = isProductInOriginalPackaging
        params["refund_to"] = refundTo
        params["reasons_for_return"] = reasonsForReturn
        ApiClient.service().returnGift(reservation.id, params).d(callback)
    }
}
