package st.babyli.babylist.feature.menu.child.visibilityprivacy

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.State
import unnamed.Modifier
import com.slack.circuit.runtime.ui.Ui

@Suppress("ktlint:standard:property-naming")
class VisibilityPrivacyUi : Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) {
        // Passes the modifier first and the state second, the reverse of this method's own
        // parameter order.
        VisibilityPrivacyContent(modifier, state)
    }
}
