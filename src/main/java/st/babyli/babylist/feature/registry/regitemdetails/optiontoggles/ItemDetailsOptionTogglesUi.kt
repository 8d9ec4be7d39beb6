/*
 * Renders the option toggles section of an item details screen from one State, and sends each
 * switch change back through state.eventSink as a typed Event. ItemDetailsOptionTogglesUi decides
 * which rows appear, and the row functions pick the strings and events. ToggleableOptionRow and
 * OptionRow wrap switchSettingsRowWithContent and SettingsRowWithDetails. Checked values come only
 * from State, so a switch shows its new value only after the event handler yields an updated
 * State.
 */
package st.babyli.babylist.feature.registry.regitemdetails.optiontoggles

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailDivider as regItemDetailDivider
import androidx.compose.foundation.layout.RowScope as AppBarScope
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import unnamed.SettingsRowWithDetails
import unnamed.switchSettingsRowWithContent

@Composable
fun ItemDetailsOptionTogglesUi(
    state: ItemDetailsOptionTogglesScreen.State,
) = Column {
    // Most wanted and secondhand rows appear only for registries that aren't external, while the
    // private row always appears. Dividers go only between rows: an external registry shows just
    // the private row, with no divider.
    if (!state.isExternalRegistry) {
        MostWantedRow(state)
        regItemDetailDivider()
    }
    PrivateRow(state)
    if (state.isSecondHandEligible && !state.isExternalRegistry) {
        regItemDetailDivider()
        SecondhandRow(state)
    }
}

@Composable
fun MostWantedRow(
    state: ItemDetailsOptionTogglesScreen.State,
) {
    ToggleableOptionRow(
        isChecked = state.isMustHave,
        title = stringResource(R.string.register_details_wants_to_have_title),
        subtitle = stringResource(R.string.register_details_wants_to_have_desc),
        onCheckedChange = { state.eventSink(ItemDetailsOptionTogglesScreen.Event.IsMostWantedCheckChanged(it)) },
    )
}

@Composable
fun PrivateRow(
    state: ItemDetailsOptionTogglesScreen.State,
) {
    // For a private category the item gets a plain row with no switch, so its privacy can't be
    // toggled here. Otherwise a switch is shown, and isPrivateSwitchEnabled can still disable it.
    if (state.isCategoryPrivate) {
        OptionRow(
            title = stringResource(R.string.new_cat_private_switch),
            subtitle = stringResource(R.string.private_description),
        )
    } else {
        ToggleableOptionRow(
            isChecked = state.isPrivate,
            title = stringResource(R.string.new_cat_private_switch),
            subtitle = stringResource(R.string.new_cat_private_alert_description),
            enabled = state.isPrivateSwitchEnabled,
            onCheckedChange = { state.eventSink(ItemDetailsOptionTogglesScreen.Event.IsPrivateCheckChanged(it)) },
        )
    }
}

@Composable
fun SecondhandRow(
    state: ItemDetailsOptionTogglesScreen.State,
) {
    ToggleableOptionRow(
        isChecked = state.openToSecondhand,
        title = stringResource(R.string.item_details_open_to_second_hand_title),
        subtitle = stringResource(R.string.item_details_open_to_second_hand_description),
        content = { SecondhandTooltip() },
        onCheckedChange = { state.eventSink(ItemDetailsOptionTogglesScreen.Event.IsOpenToSecondhandCheckChanged(it)) },
    )
}

/**
 * The title and any extra content share the row's content slot. The extra content is invoked with
 * the same row scope and a plain Modifier, so it lays out in that row next to the title.
 */
@Composable
fun ToggleableOptionRow(
    isChecked: Boolean,
    title: String,
    subtitle: String,
    enabled: Boolean = true,
    content: (@Composable AppBarScope.(Modifier) -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit,
) = switchSettingsRowWithContent(
    content = {
        Text(text = title)
        content?.invoke(this, Modifier)
    },
    isChecked = isChecked,
    enabled = enabled,
    subtitle = subtitle,
    onCheckedChange = onCheckedChange,
)

@Composable
fun OptionRow(
    title: String,
    subtitle: String,
) = SettingsRowWithDetails(
    title = title,
    details = subtitle,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarScope.SecondhandTooltip() {
    // The tooltip state and coroutine scope are remembered so they survive recomposition. show
    // suspends, so it needs a scope tied to this composition.
    val tooltipState = rememberTooltipState()
    val scope = rememberCoroutineScope()
    val tooltipText = stringResource(R.string.item_details_open_to_second_hand_tooltip)
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(tooltipText) } },
        state = tooltipState,
    ) {
        // Tapping the anchor shows the tooltip, taking priority over user input.
        IconButton(onClick = { scope.launch { tooltipState.show(MutatePriority.PreventUserInput) } }) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }
}
