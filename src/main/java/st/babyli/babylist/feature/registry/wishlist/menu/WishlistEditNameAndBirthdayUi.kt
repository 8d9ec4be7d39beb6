/*
 * Draws the edit form inside WishlistSettingsScaffold, whose save and back actions send
 * SaveClicked and BackPressed. A loading dialog and an unsaved-changes dialog appear over the
 * content when the state asks for them. The content is a column with a picture, title, name field
 * and date picker. Every callback sends an Event through the current state's eventSink. Each
 * callback is remembered with the state as key, so it is rebuilt only when a new state arrives.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen.Event
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen.State
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLTextField as LabeledTextField
import unnamed.DatePicker
import unnamed.LoadingDialog
import unnamed.MonthUtils
import unnamed.SimpleDate
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.formatLongDate

@Composable
fun WishlistEditNameAndBirthdayUi(modifier: Modifier, state: State) {
  WishlistSettingsScaffold(
    modifier,
    remember(state) { { state.eventSink(Event.SaveClicked) } },
    remember(state) { { state.eventSink(Event.BackPressed) } },
  ) {
    // The scaffold's content as compiled (WishlistEditContentLambda): the loading and
    // unsaved-changes dialogs over a column of picture, title, name field and birth date.
    if (state.isLoading) {
      LoadingDialog()
    }
    // Save sends the same SaveClicked as the scaffold's save action. Dismissing the dialog sends
    // DismissModal, and Do Not Save sends DoNotSaveClicked.
    if (state.showUnsavedChangesModal) {
      AlertDialogWithOptionalContent(
        title = stringResource(R.string.all_text_unsavedChanges),
        body = null,
        primaryButtonText = stringResource(R.string.save),
        secondaryButtonText = stringResource(R.string.edit_product_info_do_not_save),
        onPrimaryButtonClick = remember(state) { { state.eventSink(Event.SaveClicked) } },
        onSecondaryButtonClick = remember(state) { { state.eventSink(Event.DoNotSaveClicked) } },
        onDismissRequest = remember(state) { { state.eventSink(Event.DismissModal) } },
      )
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
      Image(painterResource(R.drawable.wishlist_edit_content_lambda), null)
      Text(
        text = stringResource(R.string.wishlist_edit_content_lambda_title),
        modifier = Modifier.padding(vertical = 16.dp),
        color = AppColors.text.primary,
        style = AppTypography.heading.bold(),
      )
      VerticalSpacer(16.dp)
      NameTextField(state)
      VerticalSpacer(16.dp)
      // The app's date picker takes the whole date; a picked date updates day, month and year.
      val day = minOf(state.dayOfMonth, MonthUtils.daysInMonth(state.month, state.year))
      val birthdate = SimpleDate(state.year, state.month, day)
      // The label is the long formatted date, and the picker's title reuses the page title string.
      DatePicker(
        label = birthdate.formatLongDate(),
        date = birthdate.date.toKotlinLocalDate(),
        title = stringResource(R.string.wishlist_edit_content_lambda_title),
        onDateSelected = remember(state) {
          { picked: LocalDate ->
            val date = picked.toJavaLocalDate()
            // One picked date produces three events, sent in the order year, month, then day.
            state.eventSink(Event.BirthYearUpdated(date.year))
            state.eventSink(Event.BirthMonthUpdated(date.month))
            state.eventSink(Event.BirthDayOfMonthUpdated(date.dayOfMonth))
          }
        },
      )
    }
  }
}

/**
 * The name field shows the first-name error text only while showFirstNameError is set. Every edit,
 * including a cursor move, is sent as NameUpdated.
 */
@Composable
fun NameTextField(
  state: State,
) {
  // Word capitalization suits names, and the Next IME action moves focus onward rather than
  // submitting.
  LabeledTextField(
    value = state.firstName,
    onValueChange = remember(state) { { value: TextFieldValue -> state.eventSink(Event.NameUpdated(value)) } },
    label = stringResource(R.string.registry_name_and_birth_year_first_name),
    isError = state.showFirstNameError,
    errorText = stringResource(R.string.sign_up_first_and_last_name),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Words,
      imeAction = ImeAction.Next,
    )
  )
}
