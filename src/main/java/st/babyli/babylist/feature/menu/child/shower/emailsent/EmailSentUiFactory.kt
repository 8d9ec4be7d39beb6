/*
 * Supplies the email-sent Ui to Circuit: a new EmailSentContent for EmailSentScreen, and null for
 * every other screen so other factories can answer.
 */
package st.babyli.babylist.feature.menu.child.shower.emailsent

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EmailSentUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): EmailSentContent? =
        when (screen) {
            is EmailSentScreen -> EmailSentContent()
            else -> null
        }
}
