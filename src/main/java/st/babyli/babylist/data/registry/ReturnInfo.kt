/*
 * Holds the return details fetched for one reservation and runs the request that produces them.
 * getReturnInfo calls ApiClient.fetchReturnInfo and answers through a ReturnInfoListener:
 * onRetrieved gets a new ReturnInfo built from the response's returnInfo, and onFailed is called
 * otherwise. Each instance copies the store name, phone, url and Returnly deep link from that
 * response.
 */
package st.babyli.babylist.data.registry

import java.util.Locale

import p.d
import p.t

import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.network.endpoints.ReturnInfoEndpoint
import st.babyli.babylist.network.responses.ReturnInfoResponse

class ReturnInfo(var reservation: Reservation, response: ReturnInfoResponse) {

    companion object {
        private var TAG = "RETURN_INFO"

        fun getReturnInfo(reservation: Reservation, listener: ReturnInfoListener) {
            ApiClient.getInstance().fetchReturnInfo(reservation).d(object: ApiCallback<ReturnInfoEndpoint>() {
                override fun onResponse(call: d<ReturnInfoEndpoint>, response: t<ReturnInfoEndpoint>) {
                    when {
                        // A successful response with a body yields return info, and any other
                        // response reports failure.
                        response.e() && response.a() != null -> {
                            val returnInfo = ReturnInfo(reservation, response.a()?.returnInfo as ReturnInfoResponse)
                            listener.onRetrieved(returnInfo)
                        }

                        else -> {
                            listener.onFailed()
                        }
                    }
                }
            })
        }
    }

    var phone: String? = response.phoneNumber
    var returnlyDeepLink: String? = response.returnlyDeepLink
    var storeName: String? = response.storeName
    var url: String? = response.url

    /**
     * A match on either name is enough. For example, a reservation store named "BabyList"
     * lowercases to "babylist" and makes this true, whatever the response's store name is.
     */
    val isBabylist: Boolean
        get() {
            return (reservation.storeName?.lowercase(Locale.getDefault()) == "babylist") || storeName?.lowercase(Locale.getDefault()) == "babylist"
        }

    /**
     * A deep link counts only for Babylist returns, and only when it is non-blank.
     */
    fun hasReturnlyDeeplink(): Boolean {
        return isBabylist && !returnlyDeepLink.isNullOrBlank()
    }

    /**
     * Each response handled by onResponse calls exactly one of these two methods.
     */
    interface ReturnInfoListener {
        fun onRetrieved(returnInfo: ReturnInfo)
        fun onFailed()
    }
}
