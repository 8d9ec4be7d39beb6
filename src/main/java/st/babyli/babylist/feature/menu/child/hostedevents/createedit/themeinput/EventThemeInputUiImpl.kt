/*
 * Adapts the composable EventThemeInputUi to Circuit's Ui interface, passing the presenter's state
 * and modifier straight through unchanged.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EventThemeInputUiImpl : Ui<EventThemeInputScreen.State> {
    @Composable
    override fun Content(state: EventThemeInputScreen.State, modifier: Modifier) {
        EventThemeInputUi(modifier = modifier, state = state)
    }
}
