/*
 * Circuit UI for the about screen; it hands the state and modifier straight to AboutUi.render,
 * which does all the drawing.
 */
package st.babyli.babylist.feature.menu.child.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class AboutContent() : Ui<AboutScreen.State> {

    @Composable
    override fun Content(state: AboutScreen.State, modifier: Modifier) {
        AboutUi.render(modifier, state)
    }
}
