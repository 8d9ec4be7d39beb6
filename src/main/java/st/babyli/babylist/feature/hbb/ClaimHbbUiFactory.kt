package st.babyli.babylist.feature.hbb

import com.slack.circuit.runtime.ui.Ui
import unnamed.CircuitContext
import unnamed.Screen

class ClaimHbbUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is ClaimHbbScreen) ClaimHbbUi() else null
}
