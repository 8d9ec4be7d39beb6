package unnamed

import st.babyli.babylist.feature.deeplinking.DeeplinkActivity

class DeeplinkDestinationResolver(
        private val activity: DeeplinkActivity,
        private val destination: AnalyticsEvents.EventLocation,
) {
    /**
     * Every branch navigates exactly once, and then the deeplink activity is finished.
     */
    suspend fun resolve() {
        val deeplinkTracker = activity.deeplinkTracker

        // resolve the shower destination for this deep link
        val showerResult: Navigation? = deeplinkTracker.resolve(destination)

        when (showerResult) {
            is Navigation.GoTo -> {
                val activityNavigator = activity.activityNavigator

                // navigate to the found destination
                activityNavigator.startActivity(DeeplinkDestination(showerResult.screen), null)
            }

            is Navigation.ShowShowerDateOverlay -> {
                val pendingHomeOverlayHolder = activity.deeplinkConfig

                // keep the pending result for the home overlay, unless one is already held
                pendingHomeOverlayHolder.store.compareAndSet(null, showerResult)

                val activityNavigator = activity.activityNavigator

                // The navigation still happens when an earlier pending result was kept.
                // HomeDestination gets false here, and true when nothing was resolved.
                activityNavigator.startActivity(HomeDestination(false), null)
            }

            null -> {
                val activityNavigator = activity.activityNavigator

                // no destination; navigate home
                activityNavigator.startActivity(HomeDestination(true), null)
            }
        }

        // always finish the deeplink activity
        activity.finish()
    }
}
