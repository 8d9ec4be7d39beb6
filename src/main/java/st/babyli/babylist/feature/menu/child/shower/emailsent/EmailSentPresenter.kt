/*
 * Drives the email-sent screen. Once the screen has been shown, it waits three seconds and then
 * asks the shower-collection navigator to bring that collection to the top. A back event pops the
 * stack. The navigator comes per screen through the assisted factory, and the shower-collection
 * navigator is injected.
 */
package st.babyli.babylist.feature.menu.child.shower.emailsent

import androidx.compose.runtime.Composable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen.Event
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen.State
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ShowerCollectionNavigator

class EmailSentPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    private val showerCollectionNavigator: ShowerCollectionNavigator,
) : Presenter<State> {

    @AssistedFactory
    interface Factory {
        fun create(navigator: Navigator): EmailSentPresenter
    }

    @Composable
    override fun present(): State {
        // Runs once per impression rather than on every recomposition, so state changes do not
        // restart the 3000 ms wait before navigating.
        LaunchedImpressionEffect {
            delay(3000L)
            showerCollectionNavigator.ensureShowerCollectionOnTop(navigator)
        }

        return State { event ->
            when (event) {
                Event.OnBackPressed -> navigator.pop()
            }
        }
    }
}
