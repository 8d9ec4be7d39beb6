/*
 * Asks the repository store to create a shower for showerId, sending the notify flag and
 * optionally mapped shower data.
 */
package unnamed

import st.babyli.babylist.api.request.ShowerRequest
import st.babyli.babylist.model.registry.Shower

class ShowerRequestLambda2(private val repository: ShowerListLoader, private val showerId: Int, private val notify: Boolean,
    private val requestData: Shower?, private val favoriteValue: Boolean?) {
    suspend fun invoke() = repository.store.createShower(
        showerId,
        ShowerRequest(
            notify,
            requestData?.let {
                // Mapping runs only when requestData is non-null; otherwise the request carries
                // null.
                ShowerRequestMapper.toShowerRequest(it, favoriteValue)
            }
        )
    )

}
