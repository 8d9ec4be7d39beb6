/*
 * Lists every SelectHolidayScreen.Holiday as a card and sends OptionSelected with the tapped
 * holiday. HolidayOptionContent draws a single holiday's icon followed by its title.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * One card per holiday, in the enum's order; a tap sends OptionSelected with that holiday.
 */
@Composable
fun SelectHolidayOptions(
    modifier: Modifier,
    state: SelectHolidayScreen.State,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Iterating entries shows every holiday without any filter, in declaration order, so a new
        // enum value appears here with no change to this code.
        SelectHolidayScreen.Holiday.entries.forEach { holiday ->
            HolidayOptionCard(holiday = holiday) { state.eventSink(SelectHolidayScreen.Event.OptionSelected(it)) }
        }
    }
}

/**
 * The holiday's icon followed by its title.
 */
@Composable
fun HolidayOptionContent(
    modifier: Modifier,
    holiday: SelectHolidayScreen.Holiday,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // An unspecified tint keeps the icon's own colours instead of painting it one colour.
        Icon(
            painter = painterResource(holiday.iconResId),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified,
        )
        // The 16 dp start padding separates the title from the 32 dp icon.
        Text(text = stringResource(holiday.titleResId), modifier = Modifier.padding(start = 16.dp))
    }
}
