package st.babyli.babylist.feature.registry.details.coverimage

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen.State
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

class RegistryCoverImageUi : Ui<State> {
    /**
     * All rendering is delegated to the RegistryCoverImage composable, with state and modifier
     * passed through unchanged.
     */
    @Composable
    override fun Content(
        state: State,
        modifier: Modifier2,
    ) = RegistryCoverImage(
        state = state,
        modifier = modifier,
    )
}
