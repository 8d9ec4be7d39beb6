package st.babyli.babylist.feature.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppBarIcons
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.BlScaffold
import unnamed.BlTextButton
import unnamed.BlTextButtonColors
import unnamed.LoadingDialog
import unnamed.NavigationTarget
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.clickableItem
import unnamed.emphasized

/**
 * Menu screen: a back handler, an optional loading dialog and a scaffold that holds
 * the menu headers, rows, spacers and the log-out button.
 */
@Composable
fun MenuUi(modifier: Modifier, menu: MenuScreen.MenuState) {
    // System back goes through the same onBack as the navigation icon.
    BackHandler { menu.onBack() }
    if (menu.loading) LoadingDialog()
    BlScaffold(
        title = stringResource(2132018590),
        modifier = modifier,
        navigationIcon = AppBarIcons.navigationIcon,
        onNavigationClick = { menu.onBack() },
    ) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Items render in list order; anything that is neither a Header nor a MenuAction draws
            // as the fixed spacer.
            menu.items.forEach { item ->
                when (item) {
                    is MenuItem.Header -> MenuHeader(item)
                    is MenuItem.MenuAction -> MenuRow(item, menu.onItemClick)
                    else -> MenuSpacer()
                }
            }
            // Log-out sits inside the scroll column after every item, so it scrolls with the list
            // rather than staying pinned.
            LogOut(menu.onLogOut)
        }
    }
}

/** Upper-cased group label shown above a block of menu rows. */
@Composable
fun MenuHeader(header: MenuItem.Header) {
    // Kotlin's uppercase() is locale-independent.
    Text(
        stringResource(header.title).uppercase(),
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 40.dp, bottom = 6.dp),
        style = emphasized(AppTypography.label).copy(color = TextColors.Secondary.color),
    )
}

/** Fixed vertical gap between menu blocks. */
@Composable
fun MenuSpacer() {
    VerticalSpacer(20.dp)
}

@Composable
fun MenuRow(action: MenuItem.MenuAction, onClick: (NavigationTarget) -> Unit) {
    MenuRowContent(action, onClick)
}

/** Clickable row with icon slot, label and trailing arrow, followed by a divider line. */
@Composable
fun MenuRowContent(action: MenuItem.MenuAction, onClick: (NavigationTarget) -> Unit) {
    // The click target covers the row and its divider, and passes only the item's target to the
    // handler.
    Column(modifier = Modifier.fillMaxWidth().clickableItem(onClick = { onClick(action.target) })) {
        // The background is on the Row only, so the divider below keeps its own color.
        Row(
            modifier = Modifier
                .background(AppColors.Background.primary, RectangleShape)
                .padding(start = 20.dp, top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RowIcon(action)
            RowText(action)
            // The Row pads only its start, so the arrow adds its own end padding.
            BLIcons.Next.Icon(Modifier.padding(end = 20.dp), AppColors.Icon.secondary)
        }
        HorizontalDivider(thickness = 1.dp, color = AppColors.Border.Divider.value)
    }
}

/** Leaf text composable — renders the row label in the row's color, filling the remaining width. */
@Composable
fun RowScope.RowText(action: MenuItem.MenuAction) {
    // The weight takes the width left after icon and arrow, so long labels shrink instead of
    // pushing the arrow off screen.
    Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
        Text(stringResource(action.label), color = action.color, style = AppTypography.body)
    }
}

/** Leaf icon slot; menu rows draw no icon here. */
@Composable
fun RowScope.RowIcon(action: MenuItem.MenuAction) {
}

/** Leaf composable rendering "Log out" as a text button. */
@Composable
fun LogOut(onClick: () -> Unit) {
    BlTextButton(
        text = stringResource(2132018417),
        onClick = onClick,
        modifier = Modifier.padding(start = 12.dp, top = 4.dp),
        textStyle = emphasized(AppTypography.body),
        colors = BlTextButtonColors,
    )
}
