package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.ui.activity.CatalogActivity

class NavBarContent(
    val activity: CatalogActivity,
    val item: ChecklistTab
) {
    @Composable
    fun Content() {
        val navBar = activity.navBar
        // The click action is remembered and rebuilt only when the activity changes; it runs the
        // catalog's action for the tapped tab.
        val onClick = remember(activity) { { clicked: ChecklistTab -> CatalogNavigationAction(activity, clicked)() } }
        navBar.Content(item, onClick)
    }
}
