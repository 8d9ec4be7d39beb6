package st.babyli.babylist.feature.guides.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

internal class GuidesSearchUi : Ui<GuidesSearchScreen.State> {
    @Composable
    override fun Content(state: GuidesSearchScreen.State, modifier: Modifier) {
        // All rendering is delegated here; the modifier comes first in this call.
        GuidesSearchContent(modifier, state)
    }
}
