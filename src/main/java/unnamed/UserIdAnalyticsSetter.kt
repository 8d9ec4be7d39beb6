/*
 * Stores a new user auth and, when none was stored before, first tags the attribution and
 * analytics SDKs with its user id.
 */
package unnamed

import st.babyli.babylist.model.user.UserAuth
import timber.log.Timber

class UserIdAnalyticsSetter(
  private val analyticsTracker: AuthRepository,
  private val auth: UserAuth,
) {

  suspend fun run() {
    val previousAuth = analyticsTracker.authStore.stateFlow.value
    if (previousAuth == null) {
      // Failures are only logged so that storing the auth still happens.
      runCatching {
        // If this call throws, setUserId below is skipped as well.
        analyticsTracker.attribution.setCustomerUserId(auth.userId.toString())
        analyticsTracker.analytics.setUserId(auth.userId.toString())
      }.onFailure {
        Timber.e(it, "Failed to set user ID on analytics SDKs")
      }
    }

    analyticsTracker.authStore.update(auth)
  }
}
