/*
 * Draws the question composer as a full-height modal bottom sheet whose content comes entirely
 * from SubmitQuestionState. Every user action becomes an event on state.eventSink: typing, the
 * close icon, system back, dismissing the sheet and publishing. The UI keeps only focus and
 * sheet-expansion state of its own. The question text, error and loading flag all come from the
 * presenter. While loading, an indicator is drawn and the publish button is disabled.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen.SubmitQuestionState
import unnamed.AppButton as ActionButton
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.AppColors
import unnamed.LoadingIndicator
import unnamed.VerticalSpacer as SpacerHeight
import unnamed.AppTypography
import unnamed.BLTextField as TextInput
import st.babyli.babylist.R

@Composable
private fun BottomSheetTopBar(
    state: SubmitQuestionState,
) {
    // The spacer's weight takes the rest of the width, so the close button stays at the start of
    // the row.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { state.eventSink(SubmitQuestionBottomSheetScreen.Event.Close) }) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun Header() {
    Text(
        text = stringResource(R.string.question_composer_title),
        color = AppColors.text.primary,
        style = AppTypography.heading,
    )
}

@Composable
private fun SubmitQuestionBottomSheetContent(
    modifier: Modifier,
    state: SubmitQuestionState
) {
    // Remembering the requester keeps one instance across recompositions. That way the effect
    // keyed on it runs only once and not on every redraw.
    val focusRequester = remember { FocusRequester() }
    // Focus the question field as soon as the sheet opens
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = modifier
    ) {
        BottomSheetTopBar(state)

        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            SpacerHeight(24.dp)

            Header()

            SpacerHeight(32.dp)

            // The field shows only the presenter's text. Each keystroke is sent as
            // QuestionChanged, and the displayed value changes once the new state arrives. The
            // field is marked in error exactly when an error message is present, with an empty
            // error text otherwise.
            TextInput(
                value = state.questionText,
                onValueChange = { state.eventSink(SubmitQuestionBottomSheetScreen.Event.QuestionChanged(it)) },
                label = stringResource(R.string.your_question),
                placeholder = stringResource(R.string.question_placeholder),
                isError = state.errorMessage != null,
                errorText = state.errorMessage ?: "",
                maxLines = 5,
                focusRequester = focusRequester,
            )

            SpacerHeight(8.dp)

            Text(
                text = stringResource(R.string.question_helper_text),
                style = AppTypography.caption.copy(color = AppColors.text.secondary),
            )

            // The publish button below is enabled only when the state allows submission and no
            // request is in flight. This blocks a second Submit while one is running.
            SpacerHeight(32.dp)

            // Action button - Publish question
            ActionButton(
                text = stringResource(R.string.publish_question),
                style = ButtonStyle.Primary,
                size = ButtonSize.Large,
                onClick = { state.eventSink(SubmitQuestionBottomSheetScreen.Event.Submit) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSubmitEnabled && !state.isLoading,
            )

            SpacerHeight(24.dp)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubmitQuestionBottomSheetUi(
    modifier: Modifier,
    state: SubmitQuestionState
) {
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The indicator is composed outside the sheet, before it, and only while a submission is
    // loading.
    if (state.isLoading) {
        LoadingIndicator()
    }

    // System back is routed as a Close event, so the presenter side decides what closing does.
    BackHandler { state.eventSink(SubmitQuestionBottomSheetScreen.Event.Close) }

    // Dismissal by scrim tap or swipe also becomes a Close event. The empty drag handle slot draws
    // no handle.
    ModalBottomSheet(
        onDismissRequest = { state.eventSink(SubmitQuestionBottomSheetScreen.Event.Close) },
        sheetState = sheetState,
        containerColor = AppColors.surface.primary,
        dragHandle = {},
    ) {
        SubmitQuestionBottomSheetContent(modifier = modifier, state = state)
    }
}
