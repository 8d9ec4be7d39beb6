package st.babyli.babylist.feature.registry.details

import androidx.compose.runtime.Composable
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

class RegistryDetailsUi : Ui<RegistryDetailsScreen.State> {
    /**
     * All rendering lives in the RegistryDetails composable, which gets state and modifier
     * unchanged.
     */
    @Composable
    override fun Content(
        state: RegistryDetailsScreen.State,
        modifier: Modifier2,
    ) = RegistryDetails(
        state = state,
        modifier = modifier,
    )
}
