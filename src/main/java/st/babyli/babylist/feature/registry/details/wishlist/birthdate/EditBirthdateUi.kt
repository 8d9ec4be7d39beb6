/*
 * Renders the birthdate editing screen from a State: a loading dialog drawn on top of a
 * save-toolbar scaffold whose scrolling column holds a date picker and a two-option age visibility
 * choice. User actions never change local state; they go back only as events through
 * state.eventSink, a picked date as DateSelected and a visibility choice as SetIsAgeVisible. Apart
 * from the scroll position, every value shown is read from the State on each recomposition.
 */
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
import unnamed.AppTypography
import unnamed.DatePicker
import unnamed.SimpleDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import unnamed.LoadingDialog
import unnamed.RadioButtonSelectorRow
import unnamed.VerticalSpacer as Spacer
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
  // The dialog is drawn in addition to the scaffold, not instead of it, so the form stays composed
  // underneath while loading.
  if (state.isLoading) {
    LoadingDialog()
  }
  SaveToolbarScaffold(
    titleRes = R.string.edit_birthdate_screen_title,
    modifier = modifier,
    state = state.saveToolbarState,
    content = {
      Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
      ) {
        DateSection(state)
        // The visibility section gets state.turningAge as its footer, drawn beside the guests
        // option.
        GuestDisplayViewSection(
          value = state.isAgeVisible,
          footerText = state.turningAge,
          onValueChange = { state.eventSink(EditBirthdateScreen.Event.SetIsAgeVisible(it)) }
        )
      }
    }
  )
}

@Composable
private fun DateSection(state: EditBirthdateScreen.State) {
  Text(
    text = stringResource(R.string.edit_birthdate_date_label),
    modifier = Modifier.padding(horizontal = 16.dp),
    color = AppColors.text.primary,
    style = AppTypography.bodyMedium
  )
  Spacer(12.dp)
  // The picker works in kotlinx LocalDate, so the stored java date is converted on the way in and
  // the picked date is converted back and wrapped in SimpleDate on the way out. Both conversions
  // must stay paired. The picker's years come from yearRange, which is a top-level val computed
  // once.
  DatePicker(
    label = state.formattedBirthdate,
    date = state.birthdate.date.toKotlinLocalDate(),
    modifier = Modifier.padding(horizontal = 16.dp),
    title = stringResource(R.string.edit_birthdate_screen_title),
    years = yearRange,
    onDateSelected = { state.eventSink(EditBirthdateScreen.Event.DateSelected(SimpleDate(it.toJavaLocalDate()))) }
  )
}

/**
 * Two mutually exclusive options are driven by one Boolean: guests is checked when value is true
 * and hidden when it is false. Each tap reports the tapped option's fixed value rather than a
 * toggle, so tapping the selected option again resends the same value.
 */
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
    color = AppColors.text.primary,
    style = AppTypography.heading.bold()
  )
  Spacer(12.dp)
  // The whole box is the tap target for the guests choice, and the radio row inside sends the same
  // choice. A click anywhere in the box, footer included, sends true.
  Box(
    modifier = Modifier
      .padding(horizontal = 16.dp, vertical = 12.dp)
      .fillMaxWidth()
      .clickable { onValueChange(true) }
  ) {
    RadioButtonSelectorRow(
      stringResource(R.string.edit_wishlist_screen_wishlist_display_guests),
      checked = value,
      modifier = Modifier.align(Alignment.CenterStart),
      onSelect = { onValueChange(true) }
    )
    // The footer shares the box with the guests row, placed at its end, so tapping the footer also
    // selects guests.
    Text(
      text = footerText,
      modifier = Modifier.align(Alignment.CenterEnd),
      color = AppColors.text.primary,
      style = AppTypography.bodyMedium
    )
  }
  // Checking against !value keeps exactly one of the two rows checked at any time.
  RadioButtonSelectorRow(
    stringResource(R.string.hidden_option),
    checked = !value,
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
  ) { onValueChange(false) }
}
