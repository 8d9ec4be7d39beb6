/*
 * Circuit UI for the appearance screen, passing its state and modifier directly to
 * AppearanceUi.render, which does all the drawing.
 */
package st.babyli.babylist.feature.menu.child.appearance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class AppearanceContent() : Ui<AppearanceScreen.State> {

    @Composable
    override fun Content(state: AppearanceScreen.State, modifier: Modifier) {
        AppearanceUi.render(modifier, state)
    }

}
