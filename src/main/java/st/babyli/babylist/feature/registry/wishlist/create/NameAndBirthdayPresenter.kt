/*
 * Drives the first wishlist-creation step, where a first name, a birthday and an optional photo
 * are entered. present() keeps the entered values in one saveable State and derives a formatted
 * date and the valid day range from them. It hands the UI a State copy whose eventSink turns
 * actions into state updates or navigation. Photo requests go out through a channel that the UI
 * collects, and the overlay's result comes back as another action that reduce folds in. Next moves
 * on to ClothingSizeScreen only once every field is filled.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Month
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import unnamed.DateFormatter
import unnamed.ErrorReporter
import unnamed.RegistryEntry
import unnamed.SimpleDate
import unnamed.daysInMonth
import unnamed.toNormalizedDate

class NameAndBirthdayPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: NameAndBirthdayScreen,
    private val errorReporter: ErrorReporter,
    private val simpleDateFormatter: DateFormatter,
    private val addPhotoFactory: AddPhotoOverlay.Factory
) : Presenter<NameAndBirthdayScreen.State> {

    /**
     * Read once when the presenter is built; it only supplies the fallback year for maxDay when no
     * year has been picked.
     */
    private val existDate = Clock.System.now().toNormalizedDate()
    /**
     * Created with the default capacity, so send suspends in the launched coroutine until the UI's
     * collector takes the event; receiveAsFlow hands each event to a single collector.
     */
    private val flow = Channel<NameAndBirthdayScreen.Event>()

    @AssistedFactory
    interface Factory {
        fun create(navigator: Navigator, screen: NameAndBirthdayScreen): NameAndBirthdayPresenter
    }

    @Composable
    override fun present(): NameAndBirthdayScreen.State {
        val state = rememberSaveable { mutableStateOf(NameAndBirthdayScreen.State(type = screen.type)) }
        val scope = rememberCoroutineScope()
        val turningAge = state.value.run {
            // Keyed on the three picked parts, so the date is rebuilt only when one of them
            // changes, and it stays null until all three are set.
            remember(selectedMonth, selectedDay, selectedYear) {
                if (selectedDay == null || selectedMonth == null || selectedYear == null) return@remember null
                LocalDate(
                    year = selectedYear,
                    month = selectedMonth,
                    // Clamp the day to the length of the selected month
                    dayOfMonth = selectedDay.coerceAtMost(
                        selectedMonth.daysInMonth(selectedYear)
                    )
                )
            }
        }

        // The text is empty both when the date is incomplete and when the formatter returns null.
        val turningAgeString = remember(turningAge) {
            if (turningAge == null) return@remember ""
            simpleDateFormatter.format(turningAge).orEmpty()
        }

        // With nothing picked this falls back to January and the current year, giving 31; with
        // February picked but no year, the current year decides between 28 and 29.
        val maxDay = remember(state.value.selectedMonth, state.value.selectedYear) {
            (state.value.selectedMonth ?: Month.JANUARY).daysInMonth(
                state.value.selectedYear ?: existDate.year
            )
        }

        // Remembered so every composition passes the same Flow, which keeps the UI's
        // LaunchedEffect keyed on it from restarting.
        val effectFlow = remember { flow.receiveAsFlow() }

        // Only the returned copy carries the clamped day; the stored selectedDay keeps what was
        // picked, so 31 shows as 30 after switching to April and as 31 again after switching back.
        return state.value.copy(
            selectedDay = state.value.selectedDay?.coerceAtMost(maxDay),
            turningAge = turningAgeString,
            effectFlow = effectFlow,
            eventSink = { event ->
                when (event) {
                    is NameAndBirthdayScreen.Action.ImageClicked -> {
                        scope.launch {
                            flow.send(
                                NameAndBirthdayScreen.Event.ShowAddPhotoModal(addPhotoFactory.create(AddPhotoScreen()))
                            )
                        }
                    }
                    NameAndBirthdayScreen.Action.GoBack -> navigator.pop()
                    NameAndBirthdayScreen.Action.GoNext -> {
                        val entered = state.value
                        val month = entered.selectedMonth
                        val day = entered.selectedDay?.coerceAtMost(maxDay)
                        val year = entered.selectedYear
                        // A blank or whitespace-only name, or any missing date part, only turns on
                        // canShowErrors, which nothing here turns off again. The day is clamped
                        // the same way the UI shows it, so a stored 30 with February is saved as
                        // 28 or 29 for the chosen year.
                        if (entered.firstName.isBlank() || month == null || day == null || year == null) {
                            state.value = entered.copy(canShowErrors = true)
                        } else {
                            navigator.goTo(
                                ClothingSizeScreen(
                                    screen.location,
                                    RegistryEntry.Wishlist(
                                        firstName = entered.firstName.trim(),
                                        birthdate = SimpleDate(year, month, day),
                                        holidayData = screen.holidayData,
                                        clothingSize = null,
                                        shoeSize = null,
                                        preferences = emptyList(),
                                        favoriteColor = null,
                                        imageUrl = entered.imageUrl,
                                    ),
                                )
                            )
                        }
                    }
                    else -> {
                        // Every other action, including the photo result the UI sends back, goes
                        // through reduce.
                        state.value = state.value.reduce(event)
                    }
                }
            }
        )
    }
}

/** Folds an edit into the entered values; actions that leave the screen change nothing here. */
private fun NameAndBirthdayScreen.State.reduce(action: NameAndBirthdayScreen.Action): NameAndBirthdayScreen.State =
    when (action) {
        is NameAndBirthdayScreen.Action.FirstNameUpdated -> copy(firstName = action.firstName)
        is NameAndBirthdayScreen.Action.BirthMonthSelected -> copy(selectedMonth = action.month)
        is NameAndBirthdayScreen.Action.BirthDaySelected -> copy(selectedDay = action.day)
        is NameAndBirthdayScreen.Action.BirthYearSelected -> copy(selectedYear = action.year)
        is NameAndBirthdayScreen.Action.AddPhotoResultReceived -> when (val result = action.result) {
            is AddPhotoScreen.SaveResult.PhotoSaved -> copy(imageUrl = result.imageUrl, tempImageUrl = result.tempImageUrl)
            // Removing clears both URLs; any other result leaves the state as it was.
            AddPhotoScreen.SaveResult.RemovePhoto -> copy(imageUrl = null, tempImageUrl = null)
            else -> this
        }
        else -> this
    }
