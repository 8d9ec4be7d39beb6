/*
 * Completes a default-registry sync for a wrapped API callback. When the body carries a registry,
 * the shared registry state and the cached user are updated. A sync-complete local broadcast then
 * goes out, and the wrapped callback gets the same call. After that the global syncing flag is
 * cleared. A transport failure skips the updates but still broadcasts, forwards and clears the
 * flag.
 */
package st.babyli.babylist.data.registry

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.data.User
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint

class SyncDefaultRegistryCallback(
    private val callback: ApiCallback<DefaultRegistryEndpoint?>?) : ApiCallback<DefaultRegistryEndpoint?>() {
    override fun onFailure(call: Call<DefaultRegistryEndpoint?>, t: Throwable) {
        super.onFailure(call, t)
        val completeIntent = Intent("st.babyli.babylist.REGISTRY_SYNC_COMPLETE")
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(completeIntent)

        callback?.onFailure(call, t)

        // The flag is cleared only after listeners and the wrapped callback have run.
        Registry.isSyncing = false
    }

    override fun onResponse(call: Call<DefaultRegistryEndpoint?>, response: Response<DefaultRegistryEndpoint?>) {
        super.onResponse(call, response)

        if (response.body() != null) {
            response.body()?.registry?.let {
                Registry.updateForServerResponse(it)

                User.cachedUser().updateUserDataForRegistryResponse(it)
            }
        }

        // This broadcast goes out for any response, including error statuses and a null body or
        // registry.
        val completeIntent = Intent("st.babyli.babylist.REGISTRY_SYNC_COMPLETE")
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(completeIntent)

        callback?.onResponse(call, response)

        Registry.isSyncing = false
    }
}
