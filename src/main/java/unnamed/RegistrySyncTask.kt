/*
 * When invoked, sends one user-authenticated event built from the stored user and registry
 * together with the two stored event values.
 */
package unnamed

import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.user.UserAuth
import st.babyli.babylist.utility.EventTracker

class RegistrySyncTask(
    @JvmField val analytics: EventTracker,
    @JvmField val user: UserAuth?,
    @JvmField val registry: Registry?,
    @JvmField val showGlobalError: AnalyticsEvents.AuthMethod,
    @JvmField val onComplete: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        // Without a signed-in user or a registry this throws, and runTracking logs it: nothing is sent.
        val user = checkNotNull(user)
        val registry = checkNotNull(registry)
        // A missing email, createdAt or dueDate is sent as an empty string. The collaborator flag
        // is true when any collaborator's email equals the user's, and this includes both being
        // null.
        analytics.avo.trackUserAuthenticated(
            user.userId.toString(),
            user.email ?: "",
            registry.id,
            registry.createdAt?.toString() ?: "",
            registry.dueDate?.toString() ?: "",
            registry.collaborators.any { it.email == user.email },
            showGlobalError,
            onComplete,
        )
    }
}
