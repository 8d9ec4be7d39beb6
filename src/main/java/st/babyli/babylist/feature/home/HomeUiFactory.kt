package st.babyli.babylist.feature.home

import com.slack.circuit.runtime.ui.Ui
import javax.inject.Provider
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * Supplies the home screen's Ui. The Ui needs the activity's app bar and bottom bar, so the activity
 * component builds it: each HomeScreen gets one from [uiProvider].
 */
class HomeUiFactory(
    private val uiProvider: Provider<HomeContentRenderer>,
) : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen == HomeScreen) uiProvider.get() else null
}
