/*
 * Connects the Circuit UI contract to the PartnerAndCollaboratorsUi composable, passing the
 * modifier and state through unchanged with no logic of its own.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class PartnerAndCollaboratorsContent : Ui<PartnerAndCollaboratorsScreen.State> {

    @Composable
    override fun Content(
        state: PartnerAndCollaboratorsScreen.State,
        modifier: Modifier
    ) {
        PartnerAndCollaboratorsUi(modifier, state)
    }
}
