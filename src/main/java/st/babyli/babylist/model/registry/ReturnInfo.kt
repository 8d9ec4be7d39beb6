/*
 * Holds a store's return contact details and fetches them for a reservation without blocking the
 * main thread. getReturnInfo runs the network call on the IO dispatcher, then switches to Main so
 * every listener callback runs on the main thread. A successful response with a body maps its data
 * into a new ReturnInfo, while an unsuccessful response, a missing body or an exception calls
 * onFailed.
 */
package st.babyli.babylist.model.registry

import api.ApiServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st.babyli.babylist.App

data class ReturnInfo(
    val storeName: String? = null,
    val phoneNumber: String? = null,
    val url: String? = null,
    val returnWebUrl: String? = null,
    val returnlyDeepLink: String? = null
) {
    interface ReturnInfoListener {
        fun onRetrieved(returnInfo: ReturnInfo)
        fun onFailed()
    }

    fun hasReturnlyDeeplink(): Boolean {
        // Both checks must pass, so a non-blank link from a store whose name lacks "babylist"
        // still returns false.
        return isBabylist() && !returnlyDeepLink.isNullOrBlank()
    }

    fun isBabylist(): Boolean {
        // The substring match is case-sensitive, so "Babylist" returns false, and a null storeName
        // also returns false.
        return storeName?.contains("babylist") == true
    }

    companion object {
        fun getReturnInfo(reservation: Reservation, listener: ReturnInfoListener) {
            App.get().appScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiServiceHolder.apiService.fetchReturnInfo(reservation.id)
                    withContext(Dispatchers.Main) {
                        val body = response.body()
                        if (response.raw().isSuccessful && body != null) {
                            // A body without return data reports neither success nor failure
                            body.data()?.let {
                                listener.onRetrieved(
                                    ReturnInfo(
                                        it.storeName,
                                        it.phoneNumber,
                                        it.url,
                                        it.returnWebUrl,
                                        it.returnlyDeepLink
                                    )
                                )
                            }
                        } else {
                            listener.onFailed()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        listener.onFailed()
                    }
                }
            }
        }
    }
}
