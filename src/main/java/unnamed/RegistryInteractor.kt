/*
 * Resolves the active registry's id from the session and forwards code syncs and detail updates to
 * the store for that id. A missing registry or id is logged and returned as a failure without
 * calling the store. Store calls run under NonCancellable, so they finish even if the caller is
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlinx.coroutines.NonCancellable

class RegistryInteractor(
    val store: RegistryStore,
    val session: ActiveRegistryRepository,
    val dispatcher: HomeItemsLoader
) {
    suspend fun syncRegistryCode(code: String, value: String): Result<Any?> {
        // requireNotNull turns a null registry or null id into an IllegalArgumentException, which
        // runCatching captures.
        val registryId = runCatching {
            requireNotNull(session.getRegistry2()?.id)
        }
        registryId.exceptionOrNull()?.let { e ->
            Timber.d(e)
            return Result.failure(e)
        }
        val id = registryId.getOrThrow()
        // Once started, the store call completes and its Result is returned unchanged.
        return withContext(NonCancellable) {
            store.syncCode(id, code, value)
        }
    }


    suspend fun updateRegistryDetails(
        noticeId: String,
        eligible: Boolean?,
        stateId: Int?,
        insuranceId: Int?,
        dismiss: Boolean?
    ): Result<Any?> {
        val registryId = runCatching {
            requireNotNull(session.getRegistry2()?.id)
        }
        registryId.exceptionOrNull()?.let { e ->
            Timber.d(e)
            return Result.failure(e)
        }
        val id = registryId.getOrThrow()
        return withContext(NonCancellable) {
            // The store takes dismiss before the notice's attributes, which is not this method's
            // parameter order.
            store.updateDetails(id, noticeId, dismiss, eligible, stateId, insuranceId)
        }
    }
}
