/*
 * Builds the about screen's state: a menu state with saving turned off, whose event sink pops the
 * navigator on back and does nothing on save. Nothing is remembered between compositions, so each
 * call to present builds a fresh state and a fresh sink lambda.
 */
package st.babyli.babylist.feature.menu.child.about

import androidx.compose.runtime.Composable
import unnamed.MenuChildEvent
import unnamed.MenuState
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class AboutPresenter(private val context: Navigator) : Presenter<AboutScreen.State> {
    @Composable
    override fun present(): AboutScreen.State {
        return AboutScreen.State(
            MenuState(isSaveEnabled = false, eventSink = { menuChildEvent ->
                when (menuChildEvent) {
                    is MenuChildEvent.OnBackPressed -> context.pop()
                    is MenuChildEvent.OnSave -> {
                        // The about screen has nothing to save.
                    }
                }
            }
            )
        )
    }

    /**
     * Lets a presenter be built for a given navigator; AboutPresenterFactory calls it when Circuit
     * asks for the about screen.
     */
    fun interface Factory {
        fun create(navigator: Navigator): AboutPresenter
    }
}
