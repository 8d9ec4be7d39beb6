package st.babyli.babylist.feature.messagecenter

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * A [Ui.Factory] that provides a [MessageCenterScreenUi] for the [MessageCenterScreen] type
 */
class MessageCenterUiFactory : Ui.Factory {


    /**
     * Builds a new MessageCenterScreenUi on every call and returns null for every other screen
     * type.
     */
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        is MessageCenterScreen -> MessageCenterScreenUi()
        else -> null
    }
}
