/*
 * When invoked, logs a registry event for the given user, registry, screen and event through the
 * tracker's avo client.
 */
package unnamed

import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.user.UserAuth
import st.babyli.babylist.utility.EventTracker

class RegistryUpdateTask(
    val appState: EventTracker,
    val user: UserAuth,
    val registry: Registry,
    val screen: AnalyticsEvents.EventLocation,
    val event: AnalyticsEvents.Event
) : () -> Unit {
    override fun invoke() {
        val currentUser = this.user
        val currentRegistry = this.registry
        // A missing email or due date becomes an empty string. The timestamp is taken at the
        // moment of invocation. The flag is true when any collaborator's email equals the user's.
        appState.avo.logRegistryEvent(
            currentUser.userId.toString(),
            currentUser.email.orEmpty(),
            currentRegistry.id,
            Timestamp(Clocks.currentTime()).toString(),
            currentRegistry.dueDate?.toString().orEmpty(),
            currentRegistry.collaborators.orEmpty().any { it.email == currentUser.email },
            currentRegistry.id,
            currentUser.userId,
            screen,
            event,
            currentRegistry.firstName,
            currentRegistry.lastName
        )
    }
}
