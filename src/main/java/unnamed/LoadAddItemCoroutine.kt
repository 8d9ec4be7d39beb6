/*
 * Clears the host, then fetches stores and brands concurrently, combines both results into one
 * AddItemFrom, publishes it and returns it; if either fetch throws, the error comes out of await
 * and nothing is published.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import st.babyli.babylist.model.AddItemFrom
import st.babyli.babylist.model.toDataResult

suspend fun CoroutineScope.loadAddItem(host: AddItemFromSource): Result<AddItemFrom> {
    host.clear()
    val st = async { host.fetchStores() }
    val br = async { host.fetchBrands() }
    val result = AddItemFrom(
        st.await().toDataResult(),
        br.await().toDataResult(),
    )
    host.publish(result)
    return Result.success(result)
}
