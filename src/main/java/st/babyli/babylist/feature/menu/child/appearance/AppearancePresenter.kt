/*
 * Presents the appearance screen by delegating to a MenuChildPresenter built from the navigator
 * and the nudge-event result channel. It then forces saving on and attaches the screen's event
 * location to the state.
 */
package st.babyli.babylist.feature.menu.child.appearance

import androidx.compose.runtime.Composable
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel

class AppearancePresenter(
    private val context: Navigator,
    private val screen: AppearanceScreen,
    nudgeEventResultChannel: ResultChannel<NudgeEvent>,
) : Presenter<AppearanceScreen.State> {

    /**
     * Built once per presenter instance, so the same MenuChildPresenter is reused on every
     * recomposition.
     */
    private val settingsPresenter = MenuChildPresenter(context, nudgeEventResultChannel)

    @Composable
    override fun present(): AppearanceScreen.State {
        // copy keeps the child state's event sink and other fields; only the save flag is
        // overridden.
        return AppearanceScreen.State(
            eventLocation = screen.eventLocation,
            menuChildState = settingsPresenter.present().copy(isSaveEnabled = true),
        )
    }

    /**
     * The result channel is not a parameter here, so it has to come from whoever implements this
     * factory.
     */
    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: AppearanceScreen
        ): AppearancePresenter
    }
}
