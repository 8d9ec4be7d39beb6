/*
 * Draws the name-and-birthday step as one scrolling column: a title chosen by wishlist type, the
 * profile photo, the first-name field, a birthday date picker and a Next button. Every input is
 * sent to the presenter through state.eventSink and no entered values are kept here, so what is
 * shown comes from the latest State. Photo requests arrive on state.effectFlow and are handled by
 * PhotoAddedCollector, which shows the overlay and passes its result back.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.slack.circuit.overlay.LocalOverlayHost
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import st.babyli.babylist.model.registry.WishlistType
import unnamed.AppColors
import unnamed.AppTypography as AppTextStyles
import unnamed.BLButton
import unnamed.BLTextField
import unnamed.ButtonSize
import unnamed.DatePicker
import unnamed.ContentScaffold as CreateWishlistScaffold
import unnamed.ProfileImage
import unnamed.ScreenTitle
import unnamed.SimpleDate
import unnamed.formatLongDate
import unnamed.BLTextFieldDefaults
import st.babyli.babylist.R

val outlineStroke = BorderStroke(1.dp, AppColors.border.primary)

@Composable
fun NameAndBirthdayUi(
    state: NameAndBirthdayScreen.State,
    modifier: Modifier
) {
    val overlayHost = LocalOverlayHost.current

    // Shows the add-photo overlay whenever the presenter emits it
    LaunchedEffect(state.effectFlow) {
        // The effect restarts only if the flow instance changes, so the collector keeps the State
        // from the first run; that is enough because it only calls eventSink, which reads the
        // presenter's current state when invoked.
        state.effectFlow.collect(PhotoAddedCollector(overlayHost, state))
    }

    CreateWishlistScaffold(
        modifier = modifier,
        onBack = { state.eventSink(NameAndBirthdayScreen.Action.GoBack) },
        content = {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Header(state)
            WishlistNameField(
                state.firstName,
                onValueChange = { state.eventSink(NameAndBirthdayScreen.Action.FirstNameUpdated(it)) },
                state.canShowErrors
            )
            // The birthday (a picked date sets its month, day and year), then Next.
            val birthdate = state.selectedMonth?.let { month -> state.selectedDay?.let { day -> state.selectedYear?.let { SimpleDate(it, month, day) } } }
            // Shows the date only when all three parts are set, and the day here is already
            // clamped by the presenter. One pick becomes three separate actions, month, then day,
            // then year, each applied to the presenter state in turn.
            DatePicker(
                label = birthdate?.formatLongDate().orEmpty(),
                date = birthdate?.date?.toKotlinLocalDate(),
                title = stringResource(R.string.wishlist_edit_content_lambda_title),
                onDateSelected = { picked ->
                    val date = picked.toJavaLocalDate()
                    state.eventSink(NameAndBirthdayScreen.Action.BirthMonthSelected(date.month))
                    state.eventSink(NameAndBirthdayScreen.Action.BirthDaySelected(date.dayOfMonth))
                    state.eventSink(NameAndBirthdayScreen.Action.BirthYearSelected(date.year))
                },
            )
            // Validation happens in the presenter: a missing name or date part leaves the user on
            // this step with errors shown.
            BLButton(stringResource(R.string.string_0621), { state.eventSink(NameAndBirthdayScreen.Action.GoNext) }, Modifier.fillMaxWidth(), size = ButtonSize.Large)
        }
    })
}

@Composable
fun ColumnScope.Header(state: NameAndBirthdayScreen.State) {
    // Raw string resource ids of the title for each wishlist type
    val titleRes = when (state.type) {
        WishlistType.Birthday -> R.string.name_and_birthday_ui
        WishlistType.Holiday -> R.string.name_and_birthday_ui_0473
    }
    ScreenTitle(stringResource(titleRes))
    // A freshly picked photo's temporary URL is shown ahead of the saved one; tapping the image
    // asks the presenter to open the add-photo overlay.
    ProfileImage(
        state.tempImageUrl ?: state.imageUrl,
        Modifier.align(Alignment.CenterHorizontally),
        { state.eventSink(NameAndBirthdayScreen.Action.ImageClicked) }
    )
}

/**
 * Centered secondary-color title text limited to two thirds of the row width.
 */
@Composable
fun ColumnScope.SubHeader(@StringRes textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(0.66f),
        color = AppColors.text.secondary,
        textAlign = TextAlign.Center,
        style = AppTextStyles.title
    )
}

@Composable
fun WishlistNameField(
    name: String,
    onValueChange: (String) -> Unit,
    showErrors: Boolean
) {
    val label = stringResource(R.string.name_and_birthday_ui_label)
    val colors = BLTextFieldDefaults.colors().copy(cursorColor = AppColors.accent.main)
    val errorMessage = stringResource(R.string.error_message)
    // Error styling and message follow showErrors alone, so after a failed Next they appear even
    // when a name is typed; the keyboard capitalizes each word and offers a Next action.
    BLTextField(
        value = name,
        onValueChange = onValueChange,
        label = label,
        isError = showErrors,
        errorText = errorMessage,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        colors = colors
    )
}
