/*
 * Supplies a new GuidesSearchUi for GuidesSearchScreen and null for every other screen.
 */
package st.babyli.babylist.feature.guides.search

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class UiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is GuidesSearchScreen) GuidesSearchUi() else null
}
