/*
 * Connects Circuit to the greeting editor by acting as the Ui for EditGreetingScreen.State and
 * passing the state and modifier straight to EditGreetingUi.
 */
package st.babyli.babylist.feature.registry.details.greeting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EditGreetingContentUi : Ui<EditGreetingScreen.State> {
    @Composable
    override fun Content(
        state: EditGreetingScreen.State,
        modifier: Modifier
    ) {
        EditGreetingUi(
            modifier = modifier,
            state = state
        )
    }
}
