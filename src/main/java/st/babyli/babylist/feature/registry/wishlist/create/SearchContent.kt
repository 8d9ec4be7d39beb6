/*
 * Draws the custom holiday step from CustomHolidayScreen.State as a controlled form. The field
 * shows state.holidayName, and each keystroke is sent as HolidayNameUpdated, so the text changes
 * only when a new state comes back. Whatever checks the name reports back through
 * holidayNameError, which both marks the field and gates Next.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.Event
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.State
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.BLTextField

/**
 * The custom holiday step: the holiday's name (each edit goes to the presenter, which checks it)
 * and Next, which is offered once the name is given and passes the check.
 */
@Composable
fun SearchContent(state: State) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The title, then the gift picture centred under it.
        Text(stringResource(R.string.holiday_and_search_content_lambda), style = AppTypography.title)
        // The picture is 100 dp tall, cropped to fit, and centred in the column.
        Image(painterResource(R.drawable.icon_gift_gradient), null, Modifier.height(100.dp).align(Alignment.CenterHorizontally), contentScale = ContentScale.Crop)
        // A null holidayNameError means no error. Any message switches on the error look, and a
        // null one is shown as empty text.
        BLTextField(
            value = state.holidayName,
            onValueChange = { state.eventSink(Event.HolidayNameUpdated(it)) },
            label = stringResource(R.string.enter_holiday_name),
            isError = state.holidayNameError != null,
            errorText = state.holidayNameError.orEmpty(),
            singleLine = true,
        )
        // Both conditions must hold. A typed name with a null error enables Next. An empty name
        // keeps it disabled even with no error, and so does a name with an error message.
        AppButton(
            text = stringResource(R.string.next),
            onClick = { state.eventSink(Event.NextClicked) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.holidayName.isNotEmpty() && state.holidayNameError == null,
        )
    }
}
