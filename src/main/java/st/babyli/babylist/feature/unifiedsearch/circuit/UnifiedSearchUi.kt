/*
 * Circuit Ui for the unified search state, whose Content hands the modifier and state to the
 * UnifiedSearchUi composable function.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class UnifiedSearchUi : Ui<UnifiedSearchScreen.State> {
    @Composable
    override fun Content(
        state: UnifiedSearchScreen.State,
        modifier: Modifier
    ) {
        UnifiedSearchUi(modifier, state)
    }
}
