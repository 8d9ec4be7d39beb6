package st.babyli.babylist.model

import P8.b_2
import api.RegistryApi
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.App
import st.babyli.babylist.model.interfaces.CartItem
import st.babyli.babylist.model.interfaces.SimpleCallbackInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class AmazonCartItem(
    @b_2("id") override val id: Int,
    @b_2("reg_item_id") val regItemId: Int,
    @b_2("title") override val title: String = "",
    @b_2("price") override val price: Double,
    @b_2("product_id") override val productId: Int,
    @b_2("image_thumbnail_url") override val imageThumbnailUrl: String? = null,
    @b_2("image_url") override val imageUrl: String? = null,
    @b_2("quantity") override val quantity: Int,
    @b_2("url") val url: String? = null
) : CartItem() {
    /**
     * Always reports available, whatever the item data holds.
     */
    override val isAvailable: Boolean
        get() = true

    /**
     * Purchase is recorded against regItemId, not id. The callback, if given, runs on the main
     * thread: onSuccess for a successful response, onFailure after the error is reported.
     */
    fun markAsPurchased(quantity: Int, callback: SimpleCallbackInterface?) {
        val app = App.instance()
        app.appScope.launch(Dispatchers.IO) {
            try {
                val response = RegistryApi.markAsPurchased(regItemId, quantity, "")

                withContext(Dispatchers.Main) {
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
