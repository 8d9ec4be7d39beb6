/*
 * Shows a contact's ways of being reached in a full-height modal bottom sheet and reports the
 * user's pick back to the Circuit overlay navigator. `Content` builds the sheet and hands its
 * coroutine scope, sheet state and navigator to `ChooseContactInfoContent`, which draws the rows.
 * A tap on a row launches `DelayedSelectEffect`, which hides the sheet before finishing with
 * `Selected`. Dismissing the sheet finishes with `Dismiss` instead, so each overlay ends with
 * exactly one of the two events.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.slack.circuit.overlay.Overlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.ContactInfo
import unnamed.VerticalSpacer
import unnamed.rippleClickable
import unnamed.withColor
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter

class ChooseContactInfoOverlay(
    val title: String,
    val contactInfos: List<ContactInfo>,
    val selectedContactInfo: ContactInfo?,
) : Overlay<ChooseContactInfoOverlay.ChooseContactInfoEvent> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(eventSink: ConsumerAdapter<ChooseContactInfoEvent>) {
        // Selection coroutines run in this composition-bound scope, so they are cancelled if the
        // overlay leaves composition before `finish` is reached.
        val provider = rememberCoroutineScope()
        // Skipping the partial state makes the sheet open straight to full height and hide in one
        // step.
        val screen = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val continuation = AppColors.sheetBackground
        // A swipe down or a tap outside the sheet calls `onDismissRequest`, which ends the overlay
        // with `Dismiss` and no contact info.
        ModalBottomSheet(
            onDismissRequest = { eventSink.finish(ChooseContactInfoEvent.Dismiss) }, sheetState = screen, containerColor = continuation,
            content = {
                ChooseContactInfoContent(this@ChooseContactInfoOverlay, provider, screen, eventSink)
            },
        )
    }

    /**
     * These are the only results this overlay can return to whoever showed it.
     */
    sealed interface ChooseContactInfoEvent {
        data class Selected(val contactInfo: ContactInfo) : ChooseContactInfoEvent

        data object Dismiss : ChooseContactInfoEvent
    }
}

/** The contact's name, then a row per phone and email; the tapped one is sent once the sheet hides. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChooseContactInfoContent(
    overlay: ChooseContactInfoOverlay,
    scope: CoroutineScope,
    sheetState: SheetState,
    eventSink: ConsumerAdapter<ChooseContactInfoOverlay.ChooseContactInfoEvent>,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(overlay.title, Modifier.padding(horizontal = 16.dp), style = AppTypography.heading.withColor(AppColors.text.primary))
        VerticalSpacer(32.dp)
        Text(
            stringResource(R.string.contact_info_email_number_callout),
            Modifier.padding(horizontal = 16.dp),
            style = AppTypography.body.withColor(AppColors.text.secondary),
        )
        // The row and its radio button share one `onSelected` handler. The trailing `Unit` makes
        // the lambda return `Unit` instead of the launched `Job`, so it fits both `onClick`
        // parameters.
        overlay.contactInfos.forEach { contactInfo ->
            val onSelected = { scope.launch { DelayedSelectEffect(sheetState, eventSink, contactInfo) }; Unit }
            Row(
                Modifier.fillMaxWidth().rippleClickable(onClick = onSelected).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted column takes all leftover width, which pushes the radio button to
                // the row's end.
                Column(Modifier.weight(1f)) {
                    Text(contactInfo.displayValue, style = AppTypography.body.withColor(AppColors.text.primary))
                    Text(contactInfo.typeLabel, style = AppTypography.bodySmall.withColor(AppColors.text.secondary))
                }
                // Only the entry equal to `selectedContactInfo` is checked, and a null selection
                // checks none. Tapping does not move the check locally; the choice is only
                // reported through the navigator.
                RadioButton(selected = contactInfo == overlay.selectedContactInfo, onClick = onSelected)
            }
        }
        VerticalSpacer(12.dp)
    }
}
