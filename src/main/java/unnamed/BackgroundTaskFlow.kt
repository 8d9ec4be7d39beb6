package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class BackgroundTaskFlow(
    val source: InsertCardOrdersApi,
    val registry: ActiveRegistryRepository,
    context: CoroutineDispatcher,
) : CachedRepository<InsertCardsOrdersList>(context) {

    /** The orders as the orders screen reads them. */
    val ordersState: StateFlow<DataResult<InsertCardsOrdersList>> get() = state

    fun startLoading() = setLoadingState(true)

    fun onSuccess(orders: InsertCardsOrdersList) = updateValue(orders)

    fun onError(error: Throwable) = setError(error)

    override suspend fun fetch(): Result<InsertCardsOrdersList> {
        // The loader receives this repository and runs with NonCancellable added to the
        // context.
        return withContext(NonCancellable) {
            RegistryCardsLoader(owner = this@BackgroundTaskFlow).invoke()
        }
    }
}
