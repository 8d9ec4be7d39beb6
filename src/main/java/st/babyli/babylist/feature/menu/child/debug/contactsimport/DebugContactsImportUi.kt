/*
 * Adapts the Circuit Ui interface to ShowDebugContactsImport, passing the presenter's state and
 * the caller's modifier through unchanged.
 */
package st.babyli.babylist.feature.menu.child.debug.contactsimport

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen.State
import com.slack.circuit.runtime.ui.Ui

class DebugContactsImportUi : Ui<State> {

    @Composable
    override fun Content(state: State, modifier: Modifier) {
        ShowDebugContactsImport(
            modifier = modifier,
            state = state
        )
    }
}
