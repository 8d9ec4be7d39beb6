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
        // The click action is remembered and rebuilt only when activity or item changes.
        val onClick = remember(activity, item) { CatalogNavigationAction(activity, item) }
        navBar.Content(item, onClick)
    }
}
