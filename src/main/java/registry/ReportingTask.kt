package registry

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.App

/**
 * What follows an item added from a product (the older copy's bootstrap after an add): the
 * signed-in user's registry is fetched again. Made as a coroutine body (arity, completion).
 */
class ReportingTask(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        App.appComponent.registryRepo.get().refresh()
    }
}
