package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Stateless: the state holds only the event sink, and both events leave the screen.
 */
class SelectHolidayPresenter @AssistedInject constructor(
    @Assisted private val screen: SelectHolidayScreen,
    @Assisted private val navigator: Navigator
) : Presenter<SelectHolidayScreen.State> {

    @AssistedFactory
    interface Factory {
        fun create(screen: SelectHolidayScreen, navigator: Navigator): SelectHolidayPresenter
    }

    @Composable
    override fun present(): SelectHolidayScreen.State {
        return SelectHolidayScreen.State(
            eventSink = { event ->
                when (event) {
                    is SelectHolidayScreen.Event.OptionSelected -> {
                        // The chosen holiday returns to the previous screen as a
                        // NameAndBirthdayScreen result.
                        navigator.pop(result = event.option.toNameAndBirthdayScreen())
                    }

                    is SelectHolidayScreen.Event.GoBack -> {
                        // Cancel pops with no result.
                        navigator.pop()
                    }
                }
            }
        )
    }
}
