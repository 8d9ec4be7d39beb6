package st.babyli.babylist.feature.menu.child.hostedevents.createedit

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * The create/edit form's Ui factory for the app's Circuit (written from the activity component).
 */
class CreateEditHostedEventUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is CreateEditHostedEventScreen -> ui<CreateEditHostedEventScreen.State> { state, modifier ->
            CreateEditHostedEventUi(modifier, state)
        }
        else -> null
    }
}
