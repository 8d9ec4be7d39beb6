/*
 * Builds the edit-account screen state by delegating to a MenuChildPresenter, created once per
 * presenter with the navigator and the nudge-event channel, and wrapping the menu state it returns
 * in EditAccountScreen.State. Factory callers pass only the navigator, so the implementation must
 * supply the channel.
 */
package st.babyli.babylist.feature.menu.child.editaccount

import androidx.compose.runtime.Composable
import unnamed.MenuChildPresenter
import unnamed.NudgeEvent
import unnamed.ResultChannel
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class EditAccountPresenter(
    private val navigator: Navigator,
    channel: ResultChannel<NudgeEvent>,
) : Presenter<EditAccountScreen.State> {
    private val presenterHelper = MenuChildPresenter(
        navigator = navigator,
        channel,
    )

    fun interface Factory {
        fun create(navigator: Navigator): EditAccountPresenter
    }

    @Composable
    override fun present(): EditAccountScreen.State {
        val contentState = presenterHelper.present()

        return EditAccountScreen.State(
            state = contentState.copy(
                isLoading = contentState.isLoading,
            ),
        )
    }
}
