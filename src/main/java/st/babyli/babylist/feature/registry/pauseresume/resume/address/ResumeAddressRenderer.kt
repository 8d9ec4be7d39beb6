/*
 * Circuit Ui for the resume address screen that hands its state and modifier to
 * ResumeAddressUi.renderContent, modifier first.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ResumeAddressRenderer : Ui<ResumeAddressScreen.State> {
    @Composable
    override fun Content(state: ResumeAddressScreen.State, modifier: Modifier) = ResumeAddressUi.renderContent(modifier, state)
}
