/*
 * Presents the holiday-choice step of wishlist creation without keeping any state: each
 * composition returns a fresh State whose sink either moves on or goes back. A chosen holiday
 * becomes a NameAndBirthdayScreen that carries the same location and the matching list subtype,
 * built by toNameAndBirthdayScreen.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.model.registry.RegistryAttributeData
import unnamed.AnalyticsEvents
import unnamed.RegistryEntry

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
        // No remember is used, so nothing survives recomposition; the screen's location is read
        // only when an option is picked.
        return SelectHolidayScreen.State(
            eventSink = { event ->
                when (event) {
                    is SelectHolidayScreen.Event.OptionSelected -> {
                        // The chosen holiday goes on to the name-and-birthday step.
                        navigator.goTo(event.option.toNameAndBirthdayScreen(screen.location))
                    }

                    is SelectHolidayScreen.Event.GoBack -> {
                        navigator.pop()
                    }
                }
            }
        )
    }
}

/** The holiday wishlist's name-and-birthday step for this option. */
fun SelectHolidayScreen.Holiday.toNameAndBirthdayScreen(location: AnalyticsEvents.EventLocation) =
    NameAndBirthdayScreen(
        location,
        RegistryEntry.Wishlist.HolidayData(
            when (this) {
                // Each holiday maps to the list subtype of the same name; the when has no else, so
                // adding a Holiday value requires a branch here.
                SelectHolidayScreen.Holiday.Christmas -> RegistryAttributeData.ListSubtype.CHRISTMAS
                SelectHolidayScreen.Holiday.Hanukkah -> RegistryAttributeData.ListSubtype.HANUKKAH
                SelectHolidayScreen.Holiday.Other -> RegistryAttributeData.ListSubtype.OTHER
            },
            null,
        ),
    )
