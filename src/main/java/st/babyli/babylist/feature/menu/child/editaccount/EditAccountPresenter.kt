package st.babyli.babylist.feature.menu.child.editaccount

import androidx.compose.runtime.Composable
import unnamed.MenuChildPresenter
import unnamed.NudgeEvent
import unnamed.ResultChannel
import unnamed.lib
import unnamed.ntc

/**
 * Delegates menu content and nudge handling to MenuChildPresenter.
 */
class EditAccountPresenter(
    private val navigator: lib,
    channel: ResultChannel<NudgeEvent>,
) : ntc<EditAccountScreen.State> {
    private val presenterHelper = MenuChildPresenter(
        navigator = navigator,
        channel = channel,
    )

    fun interface Factory {
        fun create(navigator: lib): EditAccountPresenter
    }

    /**
     * Composable, so the helper's state is read again on every recomposition rather than stored.
     */
    @Composable
    override fun a(): EditAccountScreen.State {
        val contentState = presenterHelper.present()

        return EditAccountScreen.State(
            state = contentState.copy(
                isLoading = true,
            ),
        )
    }
}
