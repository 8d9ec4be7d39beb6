/*
 * Composables for a dropdown menu whose expansion, offset and dismissal come from a
 * DropdownMenuState, plus an icon button that tracks its own press state against that menu's
 * expansion.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Dropdown menu driven by [state].
 */
@Composable
internal fun BLDropdownMenu(
    state: DropdownMenuState,
    modifier: Modifier = Modifier,
) {
    // The popup opens from state.expanded; a dismiss request only sends a Dismiss event to
    // eventSink, so whoever owns the state decides whether the menu closes.
    MenuPopup(
        state.expanded,
        { state.eventSink(DropdownMenuEvent.Dismiss) },
        modifier,
        state.offset,
        null,
        null,
        ColorPalette.menuShape,
        ColorsHolder.containerColor,
        Dp(0f),
    ) {
        DropdownMenuItems(state)
    }
}

/**
 * Icon button that toggles the overflow dropdown.
 */
@Composable
internal fun DropdownMenuButton(
    modifier: Modifier,
    state: DropdownMenuState,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The same interaction source is passed to the IconButton, so presses on the button drive
    // isPressed.
    val isPressed by interactionSource.collectPressedState()

    var marginStart by remember { mutableStateOf(false) }

    val expanded = state.expanded
    // Restarts whenever the press or expansion changes; marginStart is true only while the menu is
    // expanded and the button is not pressed.
    LaunchedEffect(isPressed, expanded) {
        marginStart = expanded && !isPressed
    }
    IconButton(
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource,
    ) {
        Row {
            content()
        }
    }
}
