/*
 * Holds the birthdate edit screen's state in one Compose MutableState that both UI events and
 * BirthdatePresenterListener read and write. The original date is parsed once from the screen's
 * ISO string and kept for comparison, while the state's date changes with each pick. present()
 * derives the age label and wires in a save toolbar presenter built around a listener on this
 * instance. It then returns a copy of the state that carries the live event sink.
 */
package st.babyli.babylist.feature.registry.details.wishlist.birthdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdateScreen.State
import st.babyli.babylist.utility.EventTracker
import unnamed.DateFormatter
import unnamed.SimpleDate as DateSelection
import unnamed.ErrorReporter
import unnamed.DialogHost
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import com.slack.circuit.runtime.Navigator
import unnamed.formatWithPattern
import unnamed.orTrue

/**
 * A presenter for displaying and modifying the registry wishlist birthdate attribute.
 *
 * @property navigator Used to navigate away from this screen.
 * @property registryService Used to read and update the registry.
 * @property preferences Used to track clicks.
 */
class EditBirthdatePresenter(
    internal val screen: EditBirthdateScreen,
    internal val navigator: Navigator,
    internal val preferences: EventTracker,
    private val screenTracker: DialogHost,
    internal val registryService: ActiveRegistryRepository,
    internal val errorReporter: ErrorReporter,
    private val formatter: DateFormatter,
    private val toolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<State> {
    /**
     * This must stay declared above state, whose initializer reads it, because Kotlin runs
     * property initializers in declaration order.
     */
    internal val birthdate = DateSelection.parse(screen.birthdateIsoString)

    /**
     * The stored copy keeps an empty eventSink and the first turningAge, and present() replaces
     * both in what it returns.
     */
    internal val state = mutableStateOf(
        State(
            isLoading = false,
            formattedBirthdate = birthdate.formatWithPattern("MMMM d, yyyy"),
            birthdate = birthdate,
            turningAge = formatter.format(birthdate),
            saveToolbarState = SaveToolbarScreen.SaveToolbarState(),
            isAgeVisible = computeAgeVisible(),
            eventSink = {},
        ),
    )

    @Composable
    override fun present(): State {
        screenTracker.init()

        // This is recomputed only when the picked date changes, not on every recomposition.
        val turningAge =
            remember(state.value.birthdate) {
                formatter.format(state.value.birthdate)
            }

        // Keyed on screen so the toolbar presenter and its listener survive recompositions of the
        // same screen.
        val saveToolbarPresenter =
            remember(screen) {
                toolbarPresenterFactory.createPresenter(BirthdatePresenterListener(this), navigator)
            }

        // Writing state.value from the sink triggers recomposition, which calls present() again
        // with the new values.
        return state.value.copy(
            turningAge = turningAge,
            saveToolbarState = saveToolbarPresenter.present(),
            eventSink = { event ->
                state.value =
                    when (event) {
                        // The picked date's label changes with it.
                        is EditBirthdateScreen.Event.DateSelected ->
                            state.value.copy(birthdate = event.date, formattedBirthdate = event.date.formatWithPattern("MMMM d, yyyy"))
                        is EditBirthdateScreen.Event.SetIsAgeVisible -> state.value.copy(isAgeVisible = event.isAgeVisible)
                    }
            },
        )
    }

    /**
     * The flag is read from the registry on every call, so comparisons use its current value, and
     * a null registry, details or flag goes through orTrue.
     */
    internal fun computeAgeVisible() = registryService.getRegistry2()?.registryDetails?.ageVisible.orTrue()

    /**
     * Creates [EditBirthdatePresenter] instances for a navigator and screen.
     */
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: EditBirthdateScreen,
        ): EditBirthdatePresenter
    }
}
