/*
 * Circuit Ui for the birth announcement screen, whose Content forwards the state and modifier to
 * BirthAnnouncementUi, where all rendering happens.
 */
package st.babyli.babylist.feature.birthannouncement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

internal class BirthAnnouncementUiContent : Ui<BirthAnnouncementScreen.ScreenState> {
    @Composable
    override fun Content(
        state: BirthAnnouncementScreen.ScreenState,
        modifier: Modifier,
    ) {
        BirthAnnouncementUi(state, modifier)
    }
}
