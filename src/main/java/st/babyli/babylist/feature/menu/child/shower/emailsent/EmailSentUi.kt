/*
 * Draws the email-sent page inside a transparent, untitled scaffold. System back and the
 * scaffold's navigation action both become the same OnBackPressed event.
 */
package st.babyli.babylist.feature.menu.child.shower.emailsent

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen.Event
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import unnamed.scaffold

object EmailSentUi {
    @Composable
    fun render(modifier: Modifier, state: State) {
        // System back goes through the event sink, so the presenter decides what happens and back
        // behaves like the navigation button.
        BackHandler(onBack = { state.eventSink(Event.OnBackPressed) })
        scaffold(
            title = "",
            onNavigate = { state.eventSink(Event.OnBackPressed) },
            containerColor = Color.Transparent,
        ) {
            EmailSentPage(modifier)
        }
    }
}
