/*
 * Bridges Circuit's Ui interface to the DebugDatabasesUi composable, passing state and modifier
 * straight through with no logic of its own.
 */
package st.babyli.babylist.feature.menu.child.debug.databases

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class DebugDatabasesContent : Ui<DebugDatabasesScreen.State> {
    @Composable
    override fun Content(
        state: DebugDatabasesScreen.State,
        modifier: Modifier
    ) = DebugDatabasesUi(modifier, state)
}
