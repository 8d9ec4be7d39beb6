/*
 * Fetches one generic product by catalog ID through ApiClient.deepLinkRouter, wraps it in a
 * CatalogGenericItem and reports it to a CatalogItemListener. The Retrofit call is enqueued, so
 * the listener runs later from the callback rather than inside getItem.
 */
package st.babyli.babylist.data.catalog

import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.network.endpoints.GenericProductEndpoint

import retrofit2.Call
import retrofit2.Response

internal class CatalogItemAPIClient {
    interface CatalogItemListener {
        fun onSuccess(item: CatalogGenericItem)
        fun onFailed()
    }

    fun getItem(catalogID: Int, listener: CatalogItemListener) {
        ApiClient.deepLinkRouter.getGenericProduct(catalogID).enqueue(object : ApiCallback<GenericProductEndpoint>() {
            override fun onResponse(call: Call<GenericProductEndpoint>, response: Response<GenericProductEndpoint>) {
                if (response.isSuccessful) {
                    // A successful response with no body, or no genericProduct, calls neither
                    // onSuccess nor onFailed.
                    val genericProduct = response.body()?.genericProduct
                    genericProduct?.let {
                        val item = CatalogGenericItem(it)
                        listener.onSuccess(item)
                    }
                } else {
                    listener.onFailed()
                }
            }

            override fun onFailure(call: Call<GenericProductEndpoint>, throwable: Throwable) {
                listener.onFailed()
                super.onFailure(call, throwable)
            }
        })
    }
}
