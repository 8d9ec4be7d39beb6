package unnamed

import android.content.Intent
import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * Opens the page of the tab [action]. Every host's bottom navigation runs it for a tab other than
 * its selected one, with the host's navigator and location ([from]); the catalog's own bar (with
 * [activity]) runs it for the shop tab clicked again.
 */
class CatalogNavigationAction(
    val activity: CatalogActivity?,
    val action: ChecklistTab,
    val navigator: DeeplinkNavigator = activity!!.activityNavigator,
    val from: AnalyticsEvents.EventLocation = AnalyticsEvents.EventLocation.SHOP,
) : () -> Unit {
    override fun invoke() {
        CatalogActivity.DEFAULT_STATE
        // Clear-top plus single-top reuse an existing destination instead of stacking a copy.
        // Ordinal 0 navigates without these flags.
        val intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Branches on the ChecklistTab ordinal, so reordering the enum changes which screen each
        // tab opens. Ordinal 2 does nothing.
        when (action.ordinal) {
            0 -> {
                navigator.launchDestination(HomeDestination(false), null)
            }
            1 -> {
                navigator.launchDestination(RegistryRoute.HomeScreen(false), intentFlags)
            }
            2 -> {
            }
            3 -> {
                navigator.launchDestination(RegistryChecklistDestination(from), intentFlags)
            }
            4 -> {
                // Outside the catalog the shop tab opens the shop's home.
                if (activity == null) navigator.launchDestination(MenuNavigation(from), intentFlags)
                // Pops only when more than one entry exists; the listener is registered and kept
                // before the pop so it sees the change.
                else if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    val listener = BackStackListener(activity)
                    activity.supportFragmentManager.addOnBackStackChangedListener(listener)
                    activity.dataSource = listener
                    activity.supportFragmentManager.popBackStack()
                }
            }
            5 -> {
                navigator.launchDestination(ShopAction(from), intentFlags)
            }
            else -> Unreachable.fail()
        }
    }
}
