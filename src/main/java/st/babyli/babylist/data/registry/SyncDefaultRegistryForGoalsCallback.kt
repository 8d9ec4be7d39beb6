/*
 * Applies a default-registry response to the local registry's goal data. A successful response
 * with a body passes its registry to the default registry's goals update. A transport failure
 * sends a goals-updated local broadcast instead. An error status or an empty body does nothing
 * beyond the base handling. No broadcast is sent from here on success.
 */
package st.babyli.babylist.data.registry

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint

class SyncDefaultRegistryForGoalsCallback : ApiCallback<DefaultRegistryEndpoint?>() {
    override fun onFailure(call: Call<DefaultRegistryEndpoint?>, t: Throwable) {
        super.onFailure(call, t)
        val completeIntent = Intent("st.babyli.babylist.REGISTRY_GOALS_UPDATED")
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance())
            .sendBroadcast(completeIntent)
    }

    override fun onResponse(
        call: Call<DefaultRegistryEndpoint?>,
        response: Response<DefaultRegistryEndpoint?>
    ) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body() != null) {
            val registry = response.body()!!.registry
            Registry.defaultRegistry().updateLocalRegistryForGoals(registry)
        }
    }
}
