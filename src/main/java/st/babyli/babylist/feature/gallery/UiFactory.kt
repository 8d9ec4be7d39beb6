/*
 * Supplies a new GalleryUiRenderer whenever Circuit asks for a GalleryScreen's UI. For every other
 * screen it returns null, so other factories can answer.
 */
package st.babyli.babylist.feature.gallery

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory @Inject constructor() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            is GalleryScreen -> GalleryUiRenderer()
            else -> null
        }
    }
}
