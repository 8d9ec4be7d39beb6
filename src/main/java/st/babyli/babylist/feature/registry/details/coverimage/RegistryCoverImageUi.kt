/*
 * Circuit Ui for the cover-image screen: Content hands the presenter's State and the modifier
 * unchanged to the RegistryCoverImage composable.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen.State
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class RegistryCoverImageUi : Ui<State> {
    @Composable
    override fun Content(
        state: State,
        modifier: Modifier,
    ) = RegistryCoverImage(
        state = state,
        modifier = modifier,
    )
}
