package unnamed

import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * Follows the kind of the active registry in the catalog activity: once it is known, and again
 * whenever it changes, the bottom navigation is drawn into its container with that kind's tabs.
 */
class RegistryObserver(
    private val activity: CatalogActivity,
) : (NavTabType) -> Unit {
    override fun invoke(type: NavTabType) {
        activity.showBottomNavigation()
    }
}
