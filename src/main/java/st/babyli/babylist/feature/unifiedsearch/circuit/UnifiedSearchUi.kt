package st.babyli.babylist.feature.unifiedsearch.circuit

import androidx.compose.runtime.Composable
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

class UnifiedSearchUi : Ui<UnifiedSearchScreen.State> {
    @Composable
    override fun Content(
        state: UnifiedSearchScreen.State,
        modifier: Modifier2
    ) {
        // Resolves to a composable function, not to this class's no-argument constructor.
        UnifiedSearchUi(modifier, state)
    }
}
