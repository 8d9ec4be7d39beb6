package st.babyli.babylist.feature.menu.child.shower.emailhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.EmailHostState
import com.slack.circuit.runtime.ui.Ui

/**
 * Holds no state of its own; everything it renders comes from EmailHostState produced by the
 * presenter.
 */
class EmailHostUi : Ui<EmailHostState> {
    @Composable
    override fun Content(state: EmailHostState, modifier: Modifier) {
        EmailHostContent(modifier, state)
    }
}
