/*
 * Handles the result of a category-creation request. A successful response with a body adds the
 * returned category to the default registry's local database before the result callback hears
 * success. A transport failure, an error status or an empty body reports failure instead.
 */
package st.babyli.babylist.data.registry

import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.RegistryCategoryEndpoint

class RegistryCreateCategoryCallback(private val callback: ResultCallback) :
    ApiCallback<RegistryCategoryEndpoint?>() {

    override fun onFailure(call: Call<RegistryCategoryEndpoint?>, t: Throwable) {
        super.onFailure(call, t)
        callback.onFailure()
    }

    override fun onResponse(
        call: Call<RegistryCategoryEndpoint?>,
        response: Response<RegistryCategoryEndpoint?>
    ) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body() != null) {
            val category = response.body()!!.category
            // The local save runs before onSuccess, so the caller sees the new category already
            // stored.
            Registry.defaultRegistry().addNewCategoryToLocalDatabase(category)
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }
}
