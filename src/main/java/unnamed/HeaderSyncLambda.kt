/*
 * Builds visuals from the header presenter's session store and sends them as an event on its
 * session scope.
 */
package unnamed

import st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter

class HeaderSyncLambda(private val header: RegistryHeaderPresenter) {
    suspend operator fun invoke() {
        val visuals = header.sessionStore.createVisuals()
        header.sessionScope.events.send(visuals)
    }
}
