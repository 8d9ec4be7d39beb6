package st.babyli.babylist.data.registry

import java.util.Calendar
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint

/**
 * Callback when updating a registry, which propagates success / failure back to the caller
 */
class UpdateRegistryCallback(private val callback: ResultCallback?) : ApiCallback<DefaultRegistryEndpoint>() {
    override fun onFailure(call: Call<DefaultRegistryEndpoint>, throwable: Throwable) {
        super.onFailure(call, throwable)
        if (callback != null) {
            callback.onFailure()
        }
    }

    /**
     * The registry is refreshed from the body before success is reported to the caller, so the
     * caller's handler reads the new local values.
     */
    override fun onResponse(call: Call<DefaultRegistryEndpoint>, response: Response<DefaultRegistryEndpoint>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response without a registry leaves both the sync time and local data
            // unchanged.
            val response = body?.registry
            if (response != null) {
                Registry.setLastSyncedAt(Calendar.getInstance())
                Registry.updateForServerResponse(response)
            }
            if (callback != null) {
                callback.onSuccess()
            }
        } else {
            if (callback != null) {
                callback.onFailure()
            }
        }
    }
}
