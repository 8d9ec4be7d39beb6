/*
 * Holds a cart line for an Amazon item, mapped from JSON by Gson, which always reports itself as
 * available. markAsPurchased launches on the app-wide scope with the IO dispatcher and calls
 * RegistryApi. It then switches to Main, where it either calls onSuccess or shows an error and
 * calls onFailure.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName
import api.RegistryApi
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.App
import st.babyli.babylist.model.interfaces.CartItem
import st.babyli.babylist.model.interfaces.SimpleCallbackInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class AmazonCartItem(
    @SerializedName("id") override val id: Int,
    @SerializedName("reg_item_id") val regItemId: Int,
    @SerializedName("title") override val title: String = "",
    @SerializedName("price") override val price: Double,
    @SerializedName("product_id") override val productId: Int,
    @SerializedName("image_thumbnail_url") override val imageThumbnailUrl: String? = null,
    @SerializedName("image_url") override val imageUrl: String? = null,
    @SerializedName("quantity") override val quantity: Int,
    @SerializedName("url") val url: String? = null
) : CartItem() {
    override val isAvailable: Boolean
        get() = true

    /**
     * Returns at once, and the result arrives later on the main thread. With a null callback, the
     * outcome shows only through ErrorHandler on failure.
     */
    fun markAsPurchased(quantity: Int, callback: SimpleCallbackInterface?) {
        val app = App.instance()
        app.appScope.launch(Dispatchers.IO) {
            try {
                // Passes regItemId, not the cart line's id.
                val response = RegistryApi.markAsPurchased(regItemId, quantity, "")

                withContext(Dispatchers.Main) {
                    // A response that is not successful takes the else branch, while exceptions
                    // thrown by the call are handled in the catch below.
                    if (response.retrofitResponse.isSuccessful) {
                        callback?.onSuccess()
                    }
                    else {
                        ErrorHandler.showError(response, false)
                        callback?.onFailure()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ErrorHandler.showError(null, e)
                    callback?.onFailure()
                }
            }
        }
    }
}
