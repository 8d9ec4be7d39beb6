/*
 * Builds the email preferences screen state by delegating to a menu child presenter and wrapping
 * its menu state in this screen's state type. The navigator arrives per screen through the
 * assisted factory, while the nudge event channel is injected.
 */
package st.babyli.babylist.feature.menu.child.emailprefs

import androidx.compose.runtime.Composable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.MenuChildPresenter
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel
import com.slack.circuit.runtime.Navigator

class EmailPreferencesPresenter @AssistedInject constructor(
    @Assisted
    val circuit: Navigator,
    events: ResultChannel<NudgeEvent>
    ): Presenter<EmailPreferencesScreen.State> {
        /**
         * Built once per presenter, so every present call runs the same holder.
         */
        private val stateHolder = MenuChildPresenter(circuit, events)

        @Composable
        override fun present(): EmailPreferencesScreen.State {
            val menuState = stateHolder.present()

            // This screen is shown as a child of the menu, so the back button is always shown
            return EmailPreferencesScreen.State(menuState.copy(showBackButton = true))
        }

        @AssistedFactory
        fun interface Factory  {
            fun create(circuit: Navigator): EmailPreferencesPresenter
        }
}
