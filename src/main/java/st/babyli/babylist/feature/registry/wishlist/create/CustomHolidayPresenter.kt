/*
 * Presents the custom holiday step. The typed holiday name and its validation message are kept as
 * Compose state, and every edit is validated at once. Both are published in State with an event
 * sink, and Back pops this screen.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.Event
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.State
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver

class CustomHolidayPresenter @AssistedInject constructor(
    @Assisted private val screen: CustomHolidayScreen,
    @Assisted val navigator: Navigator,
    val resources: StringResolver,
): Presenter<State> {
    @AssistedFactory
    interface CustomHolidayPresenterFactory {
        fun create(
            navigator: Navigator,
            screen: CustomHolidayScreen,
        ): CustomHolidayPresenter
    }

    @Composable
    override fun present(): State {
        // These are kept with remember, not rememberSaveable, so the name and error start over if
        // this composition is recreated.
        var holidayName by remember { mutableStateOf("") }
        // Null means no error, and it stays null until the first edit, so an untouched empty field
        // shows no message.
        var holidayNameError by remember { mutableStateOf<String?>(null) }
        fun eventSink(event: Event) {
            when (event) {
                is Event.HolidayNameUpdated -> {
                    holidayName = event.name
                    holidayNameError = validateTitle(holidayName)
                }

                Event.NextClicked -> {

                }

                Event.GoBack -> {
                    navigator.pop()
                }
            }
        }

        return State(
            holidayName = holidayName,
            holidayNameError = holidayNameError,
            eventSink = ::eventSink
        )
    }

    /**
     * Counts characters: an empty name gets the enter-name message, 41 characters get the limit
     * message formatted with 40, and 1 to 40 characters return null.
     */
    fun validateTitle(name: String): String? {
        return if (name.isEmpty()) {
            resources.getString(R.string.enter_holiday_name)
        } else if (name.count() > 40) {
            resources.getString(
                R.string.number_of_characters_must_be_less_than_or_equal_to,
                40
            )
        } else null
    }

}
