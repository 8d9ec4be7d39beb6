/*
 * Maps the shower and requiresAssistance through ShowerRequestMapper into a ShowerRequest, then
 * returns the store's updateShower Result for the group and the shower's id.
 */
package unnamed

import kotlin.Result

import st.babyli.babylist.api.request.ShowerRequest
import st.babyli.babylist.model.registry.Shower

class ShowerRequestLambda(
    val owner: ShowerListLoader,
    val groupId: Int?,
    val shower: Shower,
    val requiresAssistance: Boolean?,
) {
    suspend fun invokeSuspend(): Result<Any?> {
        val store = owner.store
        // groupId must be set; a null throws NullPointerException before any request is built.
        val intValue = groupId!!
        val intValue1 = shower.id
        val request = ShowerRequest(
            shower = ShowerRequestMapper.toShowerRequest(
                shower,
                requiresAssistance
            )
        )
        return store.updateShower(intValue, intValue1, request)
    }
}
