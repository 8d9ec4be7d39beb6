package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.R

/** The bottom navigation's colours: its background, and the tint of the selected tab. */
enum class NavBarColors(val background: Color, val selected: Color, val unselected: Color) {
    Default(Color(0xFFFFFFFF), Color(0xFF70BACC), Color(0xFF000000)),
}

/** The tabs shown while the active registry is a baby registry. */
fun getRegistryTabs(): ImmutableList<ChecklistTab> = persistentListOf(
    ChecklistTab.Home,
    ChecklistTab.Registry,
    ChecklistTab.Checklist,
    ChecklistTab.Shop,
    ChecklistTab.Guides,
)

/** The tabs shown while the active registry is a wishlist: a wishlist has no checklist. */
fun getWishlistTabs(): ImmutableList<ChecklistTab> = persistentListOf(
    ChecklistTab.Home,
    ChecklistTab.Registry,
    ChecklistTab.Shop,
    ChecklistTab.Guides,
)

/**
 * One row of equal-width tabs, icon over label; the selected one is drawn with its filled icon
 * in the selected colour. A tap gives [onClick] the tab and its index. On a wishlist the registry
 * tab is labelled as the wishlist.
 */
@Composable
fun TabRow(
    tabs: ImmutableList<ChecklistTab>,
    isWishlist: Boolean,
    selectedTab: ChecklistTab,
    onClick: (ChecklistTab, Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tabs.forEachIndexed { index, tab ->
            val selected = tab == selectedTab
            val tint = if (selected) NavBarColors.Default.selected else NavBarColors.Default.unselected
            val label = if (tab == ChecklistTab.Registry && isWishlist) R.string.registry_tab_wishlist else tab.label
            Column(
                modifier = Modifier
                    .weight(1f)
                    .selectable(selected = selected, role = Role.Tab, onClick = { onClick(tab, index) })
                    .padding(vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Icon(
                    painter = painterResource(if (selected) tab.selectedIcon else tab.icon),
                    contentDescription = null,
                    tint = tint,
                    modifier = Modifier.size(24.dp),
                )
                Text(
                    text = stringResource(label),
                    color = tint,
                    fontSize = 11.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    maxLines = 1,
                )
            }
        }
    }
}

/** Space the height of the system navigation bar, so the tabs sit above it. */
@Composable
fun NavigationBarsSpacer() {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
