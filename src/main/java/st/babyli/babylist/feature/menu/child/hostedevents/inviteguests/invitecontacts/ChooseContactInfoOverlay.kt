package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import unnamed.AlertDialogKt2
import unnamed.ButtonDefaults
import unnamed.ContactInfo
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.ResultCallback6

class ChooseContactInfoOverlay(
    val title: String,
    val contactInfos: List<ContactInfo>,
    val selectedContactInfo: ContactInfo?,
) : ResultCallback6<ChooseContactInfoOverlay.ChooseContactInfoEvent> {

    @Composable
    override fun onResult(eventSink: ConsumerAdapter<ChooseContactInfoEvent>) {
        // Remembered so it survives recomposition; it and any work launched in it are cancelled
        // once the overlay leaves composition.
        val provider = rememberCoroutineScope()
        val screen = AlertDialogKt2.rememberSheetState(6, 2)
        val continuation = ButtonDefaults.Companion.containerColor
        AlertDialogKt2.BottomSheet(
            { eventSink.finish(ChooseContactInfoEvent.Dismiss) }, null, screen, 0.0f, false, null, continuation, 0L, 0L, null, null,

            null,
            {
                // The content gets this same scope and sheet state, so it can hide the sheet
                // before reporting a choice.
                ChooseContactInfoContent(this@ChooseContactInfoOverlay, provider, screen, eventSink)
            },
        )
    }

    sealed interface ChooseContactInfoEvent {
        data class Selected(val contactInfo: ContactInfo) : ChooseContactInfoEvent

        data object Dismiss : ChooseContactInfoEvent
    }
}
