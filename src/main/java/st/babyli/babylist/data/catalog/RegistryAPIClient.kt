/*
 * Adds a product to a registry through the registry API and updates local app state when the call
 * succeeds. The full overload builds the request parameters and enqueues the call asynchronously.
 * On success it stores the returned item locally, re-runs the bootstrapper, records tracking,
 * broadcasts REGISTRY_ITEM_UPDATED and only then calls the callback. The shorter overload forwards
 * to it with no URI.
 */
package st.babyli.babylist.data.catalog

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.callbacks.RegItemCallback
import st.babyli.babylist.data.AddItemSource
import st.babyli.babylist.data.registry.AppTracker
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.Bootstrapper
import st.babyli.babylist.network.endpoints.RegItemEndpoint

/**
 * Add Items to the user's registry
 */
class RegistryAPIClient {

    fun addItemToRegistry(productId: Int,
                          quantity: Int,
                          registryID: Int,
                          uri: Uri?,
                          thumbnailUrl: String?,
                          source: AddItemSource,
                          callback: RegItemCallback
    ) {
        // The request body always carries product_id, quantity and source. The url key is added
        // only when a URI is given.
        val params = HashMap<String, Any>()
        params["product_id"] = productId
        params["quantity"] = quantity

        params["source"] = source.value

        if (uri != null) {
            params["url"] = uri.toString()
        }

        // Only the CATALOG source sends true for the delete-from-cart argument.
        val deleteFromCart = source == AddItemSource.CATALOG

        ApiClient.getRegistryApi().addRegistryItem(registryID, params, deleteFromCart)
            .enqueue(object : ApiCallback<RegItemEndpoint>() {

                override fun onFailure(call: Call<RegItemEndpoint>, t: Throwable) {
                    // The superclass handler runs before the caller's callback on both failure and
                    // response.
                    super.onFailure(call, t)
                    callback.onFailure()
                }

                override fun onResponse(call: Call<RegItemEndpoint>, response: Response<RegItemEndpoint>) {
                    super.onResponse(call, response)

                    // A non-2xx status and a 2xx body with no regItem both count as failure.
                    if (!response.isSuccessful || response.body()?.regItem == null) {
                        callback.onFailure()
                        return
                    }

                    val item = response.body()!!.regItem!!
                    // A supplied thumbnail replaces the server's imageUrl before the item is
                    // stored and returned.
                    if (thumbnailUrl != null) {
                        item.imageUrl = thumbnailUrl
                    }
                    // The item is saved and listeners are notified before onSuccess, so the caller
                    // sees updated local state.
                    Registry.defaultRegistry().addNewItemToLocalDatabase(item)
                    Bootstrapper.bootstrap(BabyListApplication.getInstance())
                    AppTracker.trackItemAdd()

                    //Fire an intent to update listeners
                    LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(Intent("st.babyli.babylist.REGISTRY_ITEM_UPDATED"))
                    callback.onSuccess(item)

                }
            })
    }

    /**
     * Add a catalog item to the user's registry
     */
    fun addItemToRegistry(productId: Int,
                          quantity: Int,
                          registryID: Int,
                          thumbnailUrl: String?,
                          source: AddItemSource,
                          callback: RegItemCallback) {
        // Passes a null URI, so the request has no url parameter.
        addItemToRegistry(productId, quantity, registryID, null, thumbnailUrl, source, callback)
    }
}
