/*
 * Draws the RSVP settings page inside a save-toolbar scaffold with two rows: a switch for the
 * maybe option and a dropdown for the number of additional guests. Neither row keeps its own
 * value. Each shows what the state carries and reports changes through the state's event sink, so
 * what is displayed always comes from the presenter.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import unnamed.AdditionalGuestsRowContent
import unnamed.DropdownOption
import unnamed.SettingsRowWithDetails
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.R

@Composable
fun RsvpSettingsUi(
    modifier: Modifier,
    state: RsvpSettingsScreen.State,
) {
    SaveToolbarScaffold(
        titleRes = R.string.title_res_0557,
        modifier = modifier,
        state = state.saveToolbarState,
    ) {
        SettingsRowWithDetails(
            title = stringResource(id = R.string.rsvp_settings_ui_title_0558),
            details = stringResource(id = R.string.rsvp_settings_ui_subtitle_0559),
        ) {
            // The switch only reflects state.includeMaybe, so it moves only after the event
            // updates the presenter and a new state arrives.
            Switch(
                checked = state.includeMaybe,
                onCheckedChange = {
                    state.eventSink.invoke(RsvpSettingsScreen.Event.IncludeMaybeChanged(it))
                },
            )
        }
        AdditionalGuestsRow(
            guests = state.maxAdditionalGuests,
            onGuestSelected = {
                state.eventSink.invoke(RsvpSettingsScreen.Event.MaxAdditionalGuestsChanged(it))
            },
        )
    }
}

@Composable
fun AdditionalGuestsRow(
    guests: Int,
    onGuestSelected: (Int) -> Unit,
) {
    val noneDefault = stringResource(R.string.none_default)
    // Options 0..9, where 0 is shown with the "none" label
    val options = remember(noneDefault) {
        buildList {
            (0..9).forEach { number ->
                if (number == 0) {
                    add(
                        DropdownOption(
                            value = 0,
                            label = noneDefault,
                        ),
                    )
                } else {
                    add(
                        DropdownOption(
                            value = number,
                            label = number.toString(),
                        ),
                    )
                }
            }
        }.toImmutableList()
    }
    SettingsRowWithDetails(
        title = stringResource(id = R.string.rsvp_settings_ui_title),
        details = stringResource(id = R.string.rsvp_settings_ui_subtitle),
    ) {
        // guests is passed as given, so a value outside 0..9 has no matching option in the list.
        AdditionalGuestsRowContent(
            options = options,
            onDropdownSelected = onGuestSelected,
            guests = guests,
        )
    }
}
