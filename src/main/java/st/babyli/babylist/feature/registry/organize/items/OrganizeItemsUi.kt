/*
 * Adapts the screen's State to Circuit's Ui interface by passing the state and modifier on to a
 * composable function of the same name.
 */
package st.babyli.babylist.feature.registry.organize.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class OrganizeItemsUi : Ui<OrganizeItemsScreen.State> {
    @Composable
    override fun Content(
        state: OrganizeItemsScreen.State,
        modifier: Modifier
    ) {
        // The class has no constructor parameters, so this named-argument call resolves to the
        // composable function, not the class.
        OrganizeItemsUi(
            modifier = modifier,
            state = state
        )
    }
}
