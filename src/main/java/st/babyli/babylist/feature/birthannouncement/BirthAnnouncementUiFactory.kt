/*
 * Circuit Ui.Factory that builds a new BirthAnnouncementUiContent for each BirthAnnouncementScreen
 * and returns null for any other screen, leaving it to other factories.
 */
package st.babyli.babylist.feature.birthannouncement

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class BirthAnnouncementUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is BirthAnnouncementScreen -> BirthAnnouncementUiContent()
            else -> null
        }
    }
}
