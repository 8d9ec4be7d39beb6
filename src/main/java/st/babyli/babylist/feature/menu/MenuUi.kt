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
import com.slack.circuit.runtime.CircuitUiEvent
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.BlScaffold
import unnamed.BlTextButton
import androidx.compose.material3.ButtonDefaults
import unnamed.LoadingDialog
import unnamed.TextColors
import unnamed.VerticalSpacer
import androidx.compose.foundation.clickable
import unnamed.emphasized

/**
 * Menu screen: a back handler, an optional loading dialog and a scaffold that holds
 * the menu headers, rows, spacers and the log-out button.
 */
@Composable
fun MenuUi(modifier: Modifier, menu: MenuScreen.MenuState) {
    // System back sends the same back event as the navigation icon.
    BackHandler { menu.eventSink(MenuScreen.MenuItem.OnBackPressedAction) }
    if (menu.loading) LoadingDialog()
    BlScaffold(
        title = stringResource(R.string.menu_ui_title),
        modifier = modifier,
        navigationIcon = { BLIcons.Back() },
        onNavigationClick = { menu.eventSink(MenuScreen.MenuItem.OnBackPressedAction) },
    ) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Items render in list order; anything that is neither a Header nor a MenuAction draws
            // as the fixed spacer.
            menu.menuItems.forEach { item ->
                when (item) {
                    is MenuListEntry.MenuHeader -> MenuHeader(item)
                    is MenuListEntry.MenuAction -> MenuRow(item, MenuActionLambda(menu))
                    else -> MenuSpacer()
                }
            }
            // Log-out sits inside the scroll column after every item, so it scrolls with the list
            // rather than staying pinned.
            LogOut { menu.eventSink(MenuScreen.MenuItem.LogOutAction) }
        }
    }
}

/** Upper-cased group label shown above a block of menu rows. */
@Composable
fun MenuHeader(header: MenuListEntry.MenuHeader) {
    // Kotlin's uppercase() is locale-independent.
    Text(
        stringResource(header.titleRes).uppercase(),
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 40.dp, bottom = 6.dp),
        style = AppTypography.label.emphasized().copy(color = TextColors.secondary),
    )
}

/** Fixed vertical gap between menu blocks. */
@Composable
fun MenuSpacer() {
    VerticalSpacer(20.dp)
}

@Composable
fun MenuRow(action: MenuListEntry.MenuAction, onClick: (CircuitUiEvent) -> Unit) {
    MenuRowContent(action, onClick)
}

/** Clickable row with icon slot, label and trailing arrow, followed by a divider line. */
@Composable
fun MenuRowContent(action: MenuListEntry.MenuAction, onClick: (CircuitUiEvent) -> Unit) {
    // The click target covers the row and its divider, and passes only the item's click event to the
    // handler.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = { onClick(action.onClickEvent) })) {
        // The background is on the Row only, so the divider below keeps its own color.
        Row(
            modifier = Modifier
                .background(AppColors.background.primary, RectangleShape)
                .padding(start = 20.dp, top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RowIcon(action)
            RowText(action)
            // The Row pads only its start, so the arrow adds its own end padding.
            BLIcons.Next(Modifier.padding(end = 20.dp), AppColors.icon.secondary)
        }
        HorizontalDivider(thickness = 1.dp, color = AppColors.border.divider)
    }
}

/** Leaf text composable — renders the row label in the row's color, filling the remaining width. */
@Composable
fun RowScope.RowText(action: MenuListEntry.MenuAction) {
    // The weight takes the width left after icon and arrow, so long labels shrink instead of
    // pushing the arrow off screen.
    Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
        Text(stringResource(action.titleRes), color = action.textColor, style = AppTypography.body)
    }
}

/** Leaf icon slot; menu rows draw no icon here. */
@Composable
fun RowScope.RowIcon(action: MenuListEntry.MenuAction) {
}

/** Leaf composable rendering "Log out" as a text button. */
@Composable
fun LogOut(onClick: () -> Unit) {
    BlTextButton(
        text = stringResource(R.string.menu_ui_text),
        onClick = onClick,
        modifier = Modifier.padding(start = 12.dp, top = 4.dp),
        textStyle = AppTypography.body.emphasized(),
        colors = ButtonDefaults.textButtonColors(),
    )
}
