package st.babyli.babylist.feature.registry.details.greeting

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

class EditGreetingUiFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        // Returns null for other screens, leaving them to other factories.
        return when (screen) {
            EditGreetingScreen -> EditGreetingContentUi()
            else -> null
        }
    }
}
