/*
 * Draws the holiday picker: SelectHolidayUi wraps SelectHolidayOptions in the screen scaffold, and
 * HolidayOptionCard renders one tappable, full-width card per holiday. Back navigation and
 * selections leave as a GoBack event or a callback, and nothing here holds state.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.BlScaffold as ScreenScaffold

@Composable
fun HolidayOptionCard(
    holiday: SelectHolidayScreen.Holiday,
    modifier: Modifier = Modifier,
    onHolidaySelected: (SelectHolidayScreen.Holiday) -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(1f)
            .clickable(onClickLabel = stringResource(holiday.titleResId)) { onHolidaySelected(holiday) },
    ) {
            HolidayOptionContent(
                modifier = Modifier.padding(16.dp),
                holiday = holiday
            )
    }
}

@Composable
fun SelectHolidayUi(
    modifier: Modifier,
    state: SelectHolidayScreen.State,
) {
    // The scaffold's inner padding goes to the options so they are offset by the space it
    // reserves.
    ScreenScaffold(
        title = "",
        modifier = modifier,
        onNavigationClick = { state.eventSink(SelectHolidayScreen.Event.GoBack) }
    ) { padding ->
        SelectHolidayOptions(
            modifier = Modifier.padding(padding),
            state = state
        )
    }
}
