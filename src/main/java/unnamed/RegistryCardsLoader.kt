/*
 * Loads insert-card orders for the current registry and returns them as a Result. Loading start,
 * success and error are reported to the owner.
 */
package unnamed

import timber.log.Timber

class RegistryCardsLoader(private val owner: BackgroundTaskFlow) {

    public final suspend fun invoke(): Result<InsertCardsOrdersList> {
        owner.startLoading()
        // A missing registry or id, or any thrown error, is logged and reported through onError.
        // It then returns as a failure without calling the source.
        val intValue: Int = try {
            val registry = owner.registry.getRegistry2()
            val id = registry?.id ?: throw IllegalArgumentException("Registry ID was null")
            id
        } catch (e: Throwable) {
            Timber.d(e)
            owner.onError(e)
            return Result.failure(e)
        }
        val response = owner.source.insertCardOrders(intValue)
        // mapCatching turns a throw from conversion or onSuccess into a failure.
        val result = response.mapCatching {
            it.toInsertCardsOrders().also { owner.onSuccess(it) }
        }
        // Any failure from the source or the mapping is logged and reported here.
        result.exceptionOrNull()?.let {
            Timber.d(it)
            owner.onError(it)
        }
        return result
    }

}
