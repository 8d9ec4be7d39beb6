/*
 * Finishes the contact-info overlay with a chosen entry after a short pause and the sheet's hide
 * animation. If the calling scope is cancelled during the delay or the hide, `finish` is never
 * called.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.ContactInfo
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DelayedSelectEffect(
    sheetState: SheetState,
    eventSink: ConsumerAdapter<ChooseContactInfoOverlay.ChooseContactInfoEvent>,
    contactInfo: ContactInfo,
) {
    // The sheet stays visible for 250 ms after the tap before it starts closing.
    delay(250.milliseconds)
    // `hide` suspends until the animation ends, so the result is sent only once the sheet is off
    // screen.
    sheetState.hide()
    eventSink.finish(ChooseContactInfoOverlay.ChooseContactInfoEvent.Selected(contactInfo))
}
