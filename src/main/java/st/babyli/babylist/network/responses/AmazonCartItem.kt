/*
 * Represents an item in an Amazon cart that can be marked as purchased on the registry.
 * markAsPurchased sends a create-reservation request for regItemId. On success it adds the
 * returned reservation to the matching item in the default registry, then reports the outcome to
 * the caller's optional callback.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.CartItem
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.ReservationsEndpoint

data class AmazonCartItem(override val id: Int,
                          @SerializedName("image_thumbnail_url")
                          override val imageThumbnailUrl: String?,
                          @SerializedName("image_url")
                          override val imageUrl: String?,
                          val regItemId: Int,
                          override val title: String,
                          override val price: Double,
                          override val productId: Int?,
                          override val quantity: Int,
                          val url: String) : CartItem() {
    /**
     * Works asynchronously: the callback gets onFailure when the request fails or the status is
     * not successful, and onSuccess otherwise.
     */
    fun markAsPurchased(quantity: Int, callback: ResultCallback?) {
        val api = ApiClient.getApi()

        // The quantity argument, not the item's own quantity field, is the amount reserved.
        api.createReservation(regItemId, "", quantity).enqueue(object : ApiCallback<ReservationsEndpoint>() {
            override fun onFailure(call: Call<ReservationsEndpoint>, e: Throwable) {
                // The base ApiCallback handling runs before the caller is notified.
                super.onFailure(call, e)
                callback?.onFailure()
            }

            override fun onResponse(call: Call<ReservationsEndpoint>, response: Response<ReservationsEndpoint>) {
                // The base ApiCallback handling runs first, before the status is checked.
                super.onResponse(call, response)

                if (response.isSuccessful) {
                    val reservation: Reservation? = response.body()?.reservation

                    // A missing body, a missing reservation or an unknown registry item skips the
                    // local update, but the call still counts as success.
                    reservation?.let {
                        Registry.defaultRegistry().getItem(regItemId)?.addReservation(it)
                    }

                    callback?.onSuccess()
                } else {
                    callback?.onFailure()
                }
            }
        })
    }
}
