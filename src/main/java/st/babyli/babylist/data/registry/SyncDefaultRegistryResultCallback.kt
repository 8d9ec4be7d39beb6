/*
 * Completes a default-registry sync for a caller that needs only success or failure. A response
 * with a body passes its registry, which may be null, to the shared registry and cached-user
 * updates. A sync-complete local broadcast follows, then the result callback hears success, then
 * the global syncing flag is cleared. A transport failure sends the same broadcast, reports
 * failure and clears the flag.
 */
package st.babyli.babylist.data.registry

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.data.User
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint

class SyncDefaultRegistryResultCallback(private val callback: ResultCallback?) :
    ApiCallback<DefaultRegistryEndpoint?>() {

    override fun onFailure(call: Call<DefaultRegistryEndpoint?>, t: Throwable) {
        super.onFailure(call, t)
        val completeIntent = Intent("st.babyli.babylist.REGISTRY_SYNC_COMPLETE")
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(completeIntent)
        if (callback != null) {
            callback.onFailure()
        }
        Registry.isSyncing = false
    }

    override fun onResponse(
        call: Call<DefaultRegistryEndpoint?>,
        response: Response<DefaultRegistryEndpoint?>
    ) {
        super.onResponse(call, response)
        if (response.body() != null) {
            val registry = response.body()?.registry
            Registry.updateForServerResponse(registry)
            User.cachedUser().updateUserDataForRegistryResponse(registry)
        }
        val completeIntent = Intent("st.babyli.babylist.REGISTRY_SYNC_COMPLETE")
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(completeIntent)
        // Success is reported for any delivered response, including error statuses and empty
        // bodies.
        if (callback != null) {
            callback.onSuccess()
        }
        Registry.isSyncing = false
    }
}
