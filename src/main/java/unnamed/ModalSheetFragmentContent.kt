package unnamed

import androidx.compose.runtime.Composable
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import st.babyli.babylist.App
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen

/** The push prompt sheet's content: the prompt screen in the activity's Circuit; its pop closes the sheet. */
@Composable
fun ModalSheetFragmentContent(fragment: ModalSheetFragment) {
    val circuit = fragment.dependency?.circuit ?: App.appComponent.circuit(fragment.requireActivity())
    CircuitCompositionLocals(circuit) {
        CircuitContent(PushPromptScreen(), onNavEvent = { fragment.dismiss() })
    }
}
