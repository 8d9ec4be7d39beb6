/*
 * Holds the edit-name-and-birthday form state and exposes it to Circuit. The stored name and
 * birthdate are read once from the screen's attribute data and seed a Compose mutable state. On
 * each composition, present clamps the day to the chosen month and attaches an event sink bound to
 * this presenter. hasUnsavedChanges compares that state with the original values.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen.State
import unnamed.SimpleDate as DateSelection
import unnamed.ErrorReporter
import unnamed.EventSinkLambda
import unnamed.MonthUtils
import com.slack.circuit.runtime.Navigator
import unnamed.NameAndBirthdayEditLambda
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository

class WishlistEditNameAndBirthdayPresenter(
  val screen: WishlistEditNameAndBirthdayScreen,
  val navigator: Navigator,
  val scope: ActiveRegistryRepository,
  val savedStateHandle: ErrorReporter,
) : Presenter<State> {
  /**
   * Parsed once at construction, so it remains the baseline that hasUnsavedChanges compares
   * against.
   */
  val birthdate =
    DateSelection.parse(screen.attributeData.birthdate)

  /**
   * The cursor starts collapsed at the end of the name, for example at offset 4 for a four-letter
   * name. The first eventSink is replaced in present.
   */
  val state = mutableStateOf(
    State(
      dayOfMonth = birthdate.date.dayOfMonth,
      month = birthdate.date.month,
      year = birthdate.date.year,
      firstName = TextFieldValue(
        text = screen.attributeData.firstName,
        selection = TextRange(
          screen.attributeData.firstName.length,
          screen.attributeData.firstName.length
        )
      ),
      isLoading = false,
      showFirstNameError = false,
      showUnsavedChangesModal = false,
      eventSink = NameAndBirthdayEditLambda()
    )
  )
  val currentState get() = state.value

  @Composable
  override fun present(): State {
    val scope = rememberCoroutineScope()

    // Recomputed only when month or year changes, for example 28 for February 2023.
    val daysInMonth = remember(currentState.month, currentState.year) {
      MonthUtils.daysInMonth(currentState.month, currentState.year)
    }
    // Keep the selected day within the length of the selected month
    val dayOfMonth = if (state.value.dayOfMonth > daysInMonth) {
      daysInMonth
    } else {
      state.value.dayOfMonth
    }
    // This is the coroutine scope from rememberCoroutineScope, which shadows the scope property.
    // Keying on it keeps one sink instance across recompositions.
    val sink = remember(this, scope) { EventSinkLambda(3, this, scope) }
    // Only the returned copy is clamped. The stored state keeps the raw day, for example 31 after
    // a switch to April.
    return state.value.copy(dayOfMonth = dayOfMonth, eventSink = sink)
  }

  /**
   * Only the name text counts, so moving the cursor is no change. Changing the year from 2020 to
   * 2021 returns true.
   */
  fun hasUnsavedChanges(): Boolean {
    return currentState.firstName.text != screen.attributeData.firstName ||
        birthdate.date.year != currentState.year ||
        birthdate.date.month != currentState.month ||
        birthdate.date.dayOfMonth != currentState.dayOfMonth
  }

  /**
   * PresenterFactory calls this with the navigator and screen it receives.
   */
  fun interface Factory {
    fun create(navigator: Navigator, screen: WishlistEditNameAndBirthdayScreen): WishlistEditNameAndBirthdayPresenter
  }
}
