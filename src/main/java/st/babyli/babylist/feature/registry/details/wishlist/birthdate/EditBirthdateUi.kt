package st.babyli.babylist.feature.registry.details.wishlist.birthdate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import unnamed.AppColors
import unnamed.BuiltIn
import unnamed.DatePicker
import unnamed.LoadingDialog
import unnamed.RadioButtonSelectorRow
import unnamed.Spacer
import androidx.compose.material3.Text
import unnamed.bold
import androidx.compose.foundation.clickable

// Selectable birth years, from 1900 up to the current year in the system time zone.
private val yearRange =
  1900..Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.year

@Composable
fun EditBirthdateUi(
  modifier: Modifier,
  state: EditBirthdateScreen.State
) {
  // The dialog is drawn on top of the scaffold, which stays composed behind it while loading.
  if (state.isLoading) {
    LoadingDialog()
  }
  SaveToolbarScaffold(
    title = R.string.edit_birthdate_screen_title,
    modifier = modifier,
    state = state.saveToolbarState,
    content = {
      Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
      ) {
        DateSection(state)
      }
    }
  )
}

@Composable
private fun DateSection(state: EditBirthdateScreen.State) {
  Text(
    text = stringResource(R.string.edit_birthdate_date_label),
    modifier = Modifier.padding(horizontal = 16.dp),
    color = AppColors.text,
    style = BuiltIn.BodyMedium
  )
  Spacer(12.dp)
  // yearRange is a top-level value set once on first use, so its upper year does not advance until
  // the process restarts.
  DatePicker(
    formattedDate = state.formattedBirthdate,
    date = state.birthdate,
    modifier = Modifier.padding(horizontal = 16.dp),
    placeholderText = stringResource(R.string.edit_birthdate_screen_title),
    yearRange = yearRange,
    dateSelected = { state.eventSink(EditBirthdateScreen.Event.DateSelected(it)) }
  )
}

@Composable
fun GuestDisplayViewSection(
  value: Boolean,
  footerText: String,
  onValueChange: (Boolean) -> Unit
) {
  Spacer(24.dp)
  Text(
    text = stringResource(R.string.edit_wishlist_screen_wishlist_display_section_heading),
    modifier = Modifier.padding(horizontal = 16.dp),
    color = AppColors.headingText,
    style = BuiltIn.Heading.bold()
  )
  Spacer(12.dp)
  // The whole box is the tap target for the guests choice, so the radio row inside gets onClick =
  // null. A click anywhere in the box, footer included, sends true.
  Box(
    modifier = Modifier
      .padding(horizontal = 16.dp, vertical = 12.dp)
      .fillMaxWidth()
      .clickable { onValueChange(true) }
  ) {
    RadioButtonSelectorRow(
      stringResource(R.string.edit_wishlist_screen_wishlist_display_guests),
      isSelected = value,
      modifier = Modifier.align(Alignment.CenterStart),
      onClick = null
    )
    Text(
      text = footerText,
      modifier = Modifier.align(Alignment.CenterEnd),
      color = AppColors.text,
      style = BuiltIn.BodyMedium
    )
  }
  // This row is selected exactly when the first is not, so one choice always shows. Tapping it
  // sends false.
  RadioButtonSelectorRow(
    stringResource(R.string.edit_wishlist_screen_wishlist_display_reserved_by_others),
    isSelected = !value,
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
  ) { onValueChange(false) }
}
