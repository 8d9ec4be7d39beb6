package unnamed

import android.content.Intent
import st.babyli.babylist.ui.activity.CatalogActivity

class CatalogNavigationAction(val activity: CatalogActivity, val action: ChecklistTab) : () -> Unit {
    override fun invoke() {
        CatalogActivity.DEFAULT_STATE
        // Clear-top plus single-top reuse an existing destination instead of stacking a copy.
        // Ordinal 0 navigates without these flags.
        val intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Branches on the ChecklistTab ordinal, so reordering the enum changes which screen each
        // tab opens. Ordinal 2 does nothing.
        when (action.ordinal) {
            0 -> {
                activity.activityNavigator.launchDestination(HomeDestination(false), null)
            }
            1 -> {
                activity.activityNavigator.launchDestination(RegistryRoute.HomeScreen(false), intentFlags)
            }
            2 -> {
            }
            3 -> {
                activity.activityNavigator.launchDestination(RegistryChecklistDestination(AnalyticsEvents.EventLocation.SHOP), intentFlags)
            }
            4 -> {
                // Pops only when more than one entry exists; the listener is registered and kept
                // before the pop so it sees the change.
                if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    val listener = BackStackListener(activity)
                    activity.supportFragmentManager.addOnBackStackChangedListener(listener)
                    activity.dataSource = listener
                    activity.supportFragmentManager.popBackStack()
                }
            }
            5 -> {
                activity.activityNavigator.launchDestination(ShopAction(AnalyticsEvents.EventLocation.SHOP), intentFlags)
            }
            else -> Unreachable.fail()
        }
    }
}
