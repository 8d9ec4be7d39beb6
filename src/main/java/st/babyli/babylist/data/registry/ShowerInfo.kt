/*
 * Holds a registry's shower state, which is whether a shower is planned plus the list of showers,
 * and keeps it in step with the local database and the server. restoreInstanceFromDatabase loads
 * the stored showers. updateShower edits the list in memory. sendToServer uploads the whole
 * object, then either adopts the server's copy or rewrites the shower table from the local list.
 */
package st.babyli.babylist.data.registry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.y0

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.databases.BLDatabase
import st.babyli.babylist.data.models.Shower
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint

data class ShowerInfo(
    var havingShower: Boolean?,
    val showers: MutableList<Shower>?
) {

    /**
     * The scope and database handle are shared by every ShowerInfo and created once, when the
     * companion is first used.
     */
    companion object {
        private val coroutineScope = CoroutineScope(y0.b())
        private val blDB = BLDatabase.getInstance(BabyListApplication.getInstance())

        fun restoreInstanceFromDatabase(): ShowerInfo {
            val blApp = BabyListApplication.getInstance()
            // The query runs on the shared scope while runBlocking parks the calling thread, so
            // the method returns only after the data has loaded.
            val showersDeferred = coroutineScope.async {
                return@async blDB.showerDao().getShowers()
            }
            return runBlocking {
                val showerList = showersDeferred.await()
                ShowerInfo(
                    showerList.isNotEmpty(),
                    showerList.toMutableList()
                )
            }
        }
    }

    /**
     * A shower with no id is appended as new. A shower with an id replaces the entry with the same
     * id at its position, or is removed if marked for deletion. havingShower is then recomputed,
     * so removing the last shower sets it false.
     */
    fun updateShower(shower: Shower) {
        if (shower.id == null) {
            this.showers?.add(shower)
        } else {
            this.showers?.let {
                val index = it.indexOfFirst { s -> s.id == shower.id }
                it.removeAt(index)
                if (!shower.isMarkedForDeletion) {
                    it.add(index, shower)
                }
            }
        }
        this.havingShower = !(this.showers.isNullOrEmpty())
    }

    fun sendToServer(callback: ResultCallback) {
        // The callback gets exactly one onSuccess or onFailure, and a successful status with an
        // empty body counts as failure.
        ApiClient.DeepLinkRouter.updateShowerInfo(Registry.defaultRegistry().registryID, this).enqueue(object : Callback<DefaultRegistryEndpoint> {
            override fun onFailure(call: Call<DefaultRegistryEndpoint>, t: Throwable) {
                callback.onFailure()
            }
            override fun onResponse(call: Call<DefaultRegistryEndpoint>, response: Response<DefaultRegistryEndpoint>) {
                if (response.isSuccessful && response.body() != null) {
                    val endpoint: DefaultRegistryEndpoint? = response.body()
                    val registry = endpoint?.registry
                    if (registry != null) {
                        if (registry.showerInfo != null) {
                            // on success local storage should be updated to reflect what is on server
                            Registry.defaultRegistry().showerInfo = registry.showerInfo
                        } else {
                            // no shower info came back, so the local showers that have an id are stored instead
                            ShowerInfo.coroutineScope.launch {
                                // Clearing first leaves only showers with a server id stored. The
                                // launch may finish after callback is notified.
                                blDB.showerDao().deleteAllShowers()
                                showers?.filter { s -> s.id != null }?.toList()?.let {
                                    blDB.showerDao().insertShowers(it)
                                }
                            }
                        }
                        // Goal state is refreshed from the returned registry only while setup is
                        // still incomplete.
                        if (RegistrySetupProgress.ourInstance().isIncomplete) {
                            Registry.defaultRegistry().updateLocalRegistryForGoals(registry)
                        }
                    }
                    callback.onSuccess()
                } else {
                    callback.onFailure()
                }
            }
        })
    }

}
