/*
 * Binds the email-sent screen's state to Compose by handing each composition's state and modifier
 * straight to EmailSentUi.render, unchanged.
 */
package st.babyli.babylist.feature.menu.child.shower.emailsent

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen.State
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EmailSentContent : Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) {
        EmailSentUi.render(modifier, state)
    }
}
