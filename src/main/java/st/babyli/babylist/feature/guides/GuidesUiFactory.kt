package st.babyli.babylist.feature.guides

import com.slack.circuit.runtime.ui.Ui
import javax.inject.Provider
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * Supplies the guides screen's Ui. The Ui needs the activity's app bar and bottom bar, so the activity
 * component builds it: each GuidesScreen gets one from [uiProvider].
 */
class GuidesUiFactory(
    private val uiProvider: Provider<GuidesUi>,
) : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is GuidesScreen) uiProvider.get() else null
}
