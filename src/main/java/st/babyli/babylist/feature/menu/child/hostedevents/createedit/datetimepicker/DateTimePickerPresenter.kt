/*
 * Backs a Circuit screen for picking an event's start and an optional end date-time. It keeps the
 * start, the end, an end-in-use flag and the open picker as Compose state. present() rebuilds the
 * screen State from that state on each composition and sends UI events to eventSink. eventSink
 * edits the values and resets the end when the start moves past it. The save toolbar calls back
 * into this class as its host, and bindScope hands the chosen range back through the navigator.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker

import androidx.compose.runtime.Composable
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.datetime.Clock
import kotlinx.datetime.IllegalTimeZoneException
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime
import timber.log.Timber
import unnamed.ContextProvider
import unnamed.LocalDateTimeValue
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.datetime.TimeZone
import androidx.compose.runtime.mutableStateOf
import st.babyli.babylist.feature.basicoverlay.BackIcon
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen

class DateTimePickerPresenter(
  private val screen: DateTimePickerScreen,
  private val navigator: Navigator,
  toolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<DateTimePickerScreen.State>, SaveToolbarPresenter.ToolbarHost {
  /**
   * The toolbar gets this class as its host, so it calls back through canSaveUnchanged, isSaving
   * and bindScope.
   */
  private val toolbarPresenter =
    toolbarPresenterFactory.newPresenter(this, navigator, SaveToolbarScreen(backIcon = BackIcon.BackArrow))

  /**
   * Fixed first value, kept apart from startDateState so canSaveUnchanged can tell whether the
   * user changed it.
   */
  private val startDate: LocalDateTimeValue =
    when {
      screen.initialStart != null -> screen.initialStart
      else -> {
        // Defaults to the date one day from now in the system time zone.
        val startDate =
          (Clock.System.now() + 1.days)
            .toLocalDateTime(TimeZone.currentSystemDefault())
        LocalDateTimeValue(startDate.year, startDate.monthNumber, startDate.dayOfMonth)
      }
    }

  private val startDateState = mutableStateOf<LocalDateTimeValue>(startDate)

  /**
   * This must stay below startDateState: computeDefaultEnd reads getStartDate(), and that state
   * would not exist yet if the order were swapped.
   */
  private val endDate: LocalDateTimeValue =
    screen.initialEnd ?: computeDefaultEnd()

  private val endDateState = mutableStateOf<LocalDateTimeValue>(endDate)

  /**
   * Starts true only when the screen was given an end; while false, the end is left out of
   * validation and of the result.
   */
  private val allDayState = mutableStateOf<Boolean>(screen.initialEnd != null)

  /**
   * Null means no picker is open.
   */
  private val pickerState = mutableStateOf<DateTimePickerScreen.State.PickerState?>(null)

  @Composable
  override fun present(): DateTimePickerScreen.State {
    // An end before the start counts as invalid only while the end is in use.
    val isEndingBeforeBeginning =
      if (!allDayState.value) false else getEndDate() < getStartDate()
    val toolbarState = toolbarPresenter.present()
    return DateTimePickerScreen.State(
      toolbarState = toolbarState,
      startDate = getStartDate(),
      endDate = getEndDate(),
      allDay = allDayState.value,
      pickerState = pickerState.value,
      invalidEndingDateTime = isEndingBeforeBeginning,
      eventSink = ::eventSink,
    )
  }

  private fun eventSink(event: DateTimePickerScreen.Event) {
    when (event) {
      is DateTimePickerScreen.Event.AllDayChanged -> {
        // Both state writes are applied together through a nested mutable snapshot.
        val parent =
          Snapshot.current as? MutableSnapshot
            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
        val snapshot =
          parent.takeNestedMutableSnapshot(null, null)
        // If the writes throw, the snapshot is disposed before the error is rethrown, so it never
        // stays open.
        try {
          snapshot.enter {
            allDayState.value = event.allDay
            // Closes any end picker when the flag flips, so no end picker stays open after the end
            // is switched off.
            if (pickerState.value == DateTimePickerScreen.State.PickerState.Time.End ||
              pickerState.value == DateTimePickerScreen.State.PickerState.Date.End
            ) {
              pickerState.value = null
            }
          }
        } catch (e: Throwable) {
          snapshot.dispose()
          throw e
        }
        try {
          // check() throws if applying the snapshot fails, and the finally block still disposes
          // it.
          snapshot.apply().check()
        } finally {
          snapshot.dispose()
        }
      }
      is DateTimePickerScreen.Event.DateSelected -> {
        val newDate = event.date
        when (event.endpoint) {
          DateTimePickerScreen.Endpoint.Start -> {
            startDateState.value = LocalDateTimeValue(newDate, getStartDate().time)
            // Moving the start past the end resets the end to two hours after the new start. For
            // example, start 18:00 and end 19:00, then start moved to 20:00, gives end 22:00.
            // Edits to the end never reset it; an end before the start is only flagged in
            // present().
            if (getEndDate() < getStartDate()) {
              endDateState.value = computeDefaultEnd()
            }
          }
          DateTimePickerScreen.Endpoint.End -> {
            endDateState.value = LocalDateTimeValue(newDate, getEndDate().time)
          }
        }
      }
      is DateTimePickerScreen.Event.PickerChanged ->
        pickerState.value = event.state
      is DateTimePickerScreen.Event.TimeSelected -> {
        val newTime = event.time
        when (event.endpoint) {
          DateTimePickerScreen.Endpoint.Start -> {
            startDateState.value = LocalDateTimeValue(getStartDate().date, newTime)
            if (getEndDate() < getStartDate()) {
              endDateState.value = computeDefaultEnd()
            }
          }
          DateTimePickerScreen.Endpoint.End -> {
            endDateState.value = LocalDateTimeValue(getEndDate().date, newTime)
          }
        }
      }
    }
  }

  /**
   * True when the start differs from its first value or the end in use differs from the first end.
   * For example, with no initial end, switching the flag on compares a value with null and returns
   * true.
   */
  override fun canSaveUnchanged(): Boolean {
    val currentEndDateTime = if (allDayState.value) getEndDate() else null
    val initialEndDateTime = if (screen.initialEnd != null) endDate else null
    return getStartDate() != startDate ||
      currentEndDateTime != initialEndDateTime
  }

  override fun isSaving(): Boolean = false

  override fun bindScope(scope: ContextProvider) {
    // Pops with the result only when the range is valid; an end before the start leaves the screen
    // open and does nothing.
    val endDateTime = if (allDayState.value) getEndDate() else null
    when {
      endDateTime != null && endDateTime < getStartDate() -> {}
      else ->
        navigator.pop(
          DateTimePickerScreen.Result.Selected(start = getStartDate(), end = endDateTime)
        )
    }
  }

  // Two hours after the current start, in the screen's time zone or the system one.
  fun computeDefaultEnd(): LocalDateTimeValue {
    // Uses the screen's zone id when one is set, and falls back to the system zone when none is
    // set or the id is rejected.
    val timeZone =
      try {
        val zoneId = screen.timeZone
        if (zoneId != null) TimeZone.of(zoneId) else TimeZone.currentSystemDefault()
      } catch (e: IllegalTimeZoneException) {
        Timber.tag("DateTimePickerPresenter")
        Timber.e(e, "Invalid timezone: ${screen.timeZone}")
        TimeZone.currentSystemDefault()
      }
    // Adding the two hours to an Instant respects zone offset changes, and a start at 23:30 rolls
    // over to 01:30 the next day.
    val start = getStartDate().dateTime.toKotlinLocalDateTime().toInstant(timeZone)
    return LocalDateTimeValue((start + 2.hours).toLocalDateTime(timeZone).toJavaLocalDateTime())
  }

  fun getEndDate(): LocalDateTimeValue = endDateState.value

  fun getStartDate(): LocalDateTimeValue = startDateState.value

  /**
   * Builds a presenter for a navigator and screen; PresenterFactory uses it.
   */
  fun interface Factory {
    fun create(
      navigator: Navigator,
      screen: DateTimePickerScreen,
    ): DateTimePickerPresenter
  }
}
