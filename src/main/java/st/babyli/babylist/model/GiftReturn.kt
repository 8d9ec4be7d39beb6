package st.babyli.babylist.model

import api.ApiServiceHolder
import api.ResponseCallback
import st.babyli.babylist.App
import st.babyli.babylist.model.registry.Reservation
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiftReturn(private val reservation: Reservation) {

    /**
     * Shared across calls; each send overwrites the same four keys, so the map always holds only
     * the latest values.
     */
    private val params = HashMap<String, Any>()

    /**
     * tells us if product was used.
     */
    var isProductUsed = false

    /***
     * The boolean value for Product in Original Packaging. True if Product is in Original Package; otherwise, false.
     */
    var isProductInOriginalPackaging = false

    /**
     * Should be set to either REFUND_TO_CREDIT or REFUND_TO_PURCHASER
     */
    var refundTo = REFUND_TO_CREDIT

    /**
     * Stores the reason for return
     */
    var reasonsForReturn = ""

    /**
     * Sends the gift return to the server
     */
    fun sendToServer(callback: ResponseCallback<Void>) {
        // build the params
        params["is_product_used"] = isProductUsed
        params["is_in_original_packaging"] = isProductInOriginalPackaging
        params["refund_to"] = refundTo
        params["reasons_for_return"] = reasonsForReturn

        // The request runs on the IO dispatcher, and the callback is always invoked on the main
        // thread.
        App.instance().scope.launch(Dispatchers.IO) {
            try {
                val response = ApiServiceHolder.apiService.returnGift(reservation.id, params)
                withContext(Dispatchers.Main) {
                    callback.onResponse(response)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onFailure(e)
                }
            }
        }
    }

    companion object {
        /**
         * Refund goes to the purchaser
         */
        const val REFUND_TO_PURCHASER = "purchaser"

        /**
         * Refund goes to credit
         */
        const val REFUND_TO_CREDIT = "credit"
    }
}
