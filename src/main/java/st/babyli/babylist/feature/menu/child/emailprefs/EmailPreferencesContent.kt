/*
 * Bridges Circuit's Ui interface to the email preferences composable for this screen's state.
 */
package st.babyli.babylist.feature.menu.child.emailprefs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

internal class EmailPreferencesContent: Ui<EmailPreferencesScreen.State> {
    @Composable
    override fun Content(
        state: EmailPreferencesScreen.State,
        modifier: Modifier
    ) {
        // State and modifier are passed through unchanged, and all drawing happens in the called
        // composable.
        EmailPreferencesUi(
            modifier = modifier,
            state = state
        )
    }

}
