/*
 * Loads and edits the showers of the active registry through the API on top of a cached
 * repository. Each mutation resolves the registry id, makes its network call on the IO dispatcher,
 * logs any failure, and calls refresh on success. fetch passes each converted list to updateValue.
 * The list is also refreshed whenever the registry-change flow emits a value different from its
 * previous one.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.request.ShowerRequest
import st.babyli.babylist.api.response.ApiShowerV3
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.Shower
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import kotlinx.coroutines.flow.Flow

class ShowerListLoader(
    val api: ShowerApi,
    val registryRepository: ActiveRegistryRepository,
    changes: Flow<RegistryChangedData>,
    xc: CoroutineDispatcher,
) : CachedRepository<List<Shower>>(xc) {
    init {
        // Collection runs in the repository's scope, and distinctUntilChanged drops consecutive
        // equal change events.
        changes.distinctUntilChanged().onEach { refresh() }.launchIn(scope)
    }

    override suspend fun fetch(): Result<List<Shower>> {
        // A missing registry id returns early as a failure, and resolveRegistryId has already
        // recorded and logged it.
        val registryId = resolveRegistryId().getOrElse { return Result.failure(it) }

        val response: Result<List<ApiShowerV3>> = withContext(Dispatchers.IO) {
            api.getShowers(registryId)
        }
        // Showers that toShower maps to null are dropped, and an exception from conversion or
        // updateValue becomes a failure result.
        val result = response.mapCatching { showers ->
            val shower = showers.mapNotNull { it.toShower() }
            updateValue(shower)
            shower
        }
        // Failures are logged and also published through setError.
        result.exceptionOrNull()?.let {
            Timber.e(it)
            setError(it)
        }
        return result
    }

    suspend fun addShower(
        shower: Shower,
        copyOwnerOnEmail: Boolean?,
    ): Result<Unit> {
        // Here a missing registry or shower id is only logged and returned as a failure; setError
        // is not called.
        val registryId = registryRepository.getRegistry2()?.id
        val showerId = shower.id
        if (registryId == null || showerId == null) {
            val message = "Required data was null: registryId=$registryId, showerId=$showerId"
            val ex = IllegalArgumentException(message)
            Timber.e(ex)
            return Result.failure(ex)
        }

        val response: Result<ApiShowerV3> = withContext(Dispatchers.IO) {
            api.updateShower(registryId, showerId, ShowerRequest(shower = toShowerRequest(shower, copyOwnerOnEmail)))
        }
        // mapCatching discards the returned shower and keeps only success or failure.
        val result = response.mapCatching { }
        if (result.isSuccess) {
            refresh()
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result
    }

    suspend fun updateShower(
        showPopup: Boolean,
        shower: Shower?,
        copyOwnerOnEmail: Boolean?,
    ): Result<Unit> {
        val registryId = resolveRegistryId().getOrElse { return Result.failure(it) }

        val response: Result<ApiShowerV3> = withContext(Dispatchers.IO) {
            api.createShower(registryId, ShowerRequest(showPopup, toShowerRequest(shower, copyOwnerOnEmail)))
        }
        val result = response.mapCatching { }
        if (result.isSuccess) {
            refresh()
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result
    }

    suspend fun removeShower(showerId: Int): Result<Unit> {
        val registryId = resolveRegistryId().getOrElse { return Result.failure(it) }

        val result: Result<Unit> = withContext(Dispatchers.IO) {
            api.deleteShower(registryId, showerId)
        }
        if (result.isSuccess) {
            refresh()
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result
    }

    suspend fun reload(): Result<List<Shower>> = refresh()

    /**
     * Reads the active registry id; a null id becomes an IllegalArgumentException failure, which
     * is passed to setError and logged.
     */
    fun resolveRegistryId(): Result<Int> {
        val result = runCatching {
            registryRepository.getRegistry2()?.id
                ?: throw IllegalArgumentException("Registry ID was null")
        }
        result.exceptionOrNull()?.let {
            setError(it)
            Timber.e(it)
        }
        return result
    }
}
