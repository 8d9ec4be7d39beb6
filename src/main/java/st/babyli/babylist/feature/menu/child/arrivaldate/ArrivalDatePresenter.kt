/*
 * Builds the arrival-date menu state by running two presenters on each composition: the shared
 * menu-child presenter and an edit-arrival-date sheet presenter bound to the screen's event
 * location. The sheet state is rebuilt with its toolbar flag off. Its loading flag, its
 * save-enabled flag and an event sink wrapping it are copied into the menu state, so the
 * scaffold's controls follow the embedded editor.
 */
package st.babyli.babylist.feature.menu.child.arrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Inject
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen
import unnamed.EditArrivalDateEventSink
import unnamed.EditArrivalDatePresenterFactory
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel

@Inject
class ArrivalDatePresenter(
  @Assisted private val circuitContext: Navigator,
  @Assisted private val screen: ArrivalDateScreen,
  editArrivalPresenterFactory: EditArrivalDatePresenterFactory,
  events: ResultChannel<NudgeEvent>,
) : Presenter<ArrivalDateScreen.State> {

  /**
   * Created once per presenter instance, not per composition, and shares its navigator with
   * editArrivalPresenter.
   */
  private val childPresenter = MenuChildPresenter(
    circuitContext,
    events,
  )

  /**
   * Bound at construction to the event location of the screen this presenter was created for.
   */
  private val editArrivalPresenter = editArrivalPresenterFactory.create(circuitContext, EditArrivalDateBottomSheetScreen(screen.eventLocation))

  @Composable
  override fun present(): ArrivalDateScreen.State {
    // consolidate states
    val editState = editArrivalPresenter.present()
    // Copies every field of the sheet state except showDialogToolbar, which is always off here.
    val editArrivalDateState = EditArrivalDateBottomSheetScreen.State(
      effectFlow = editState.effectFlow,
      dateString = editState.dateString,
      pickerDate = editState.pickerDate,
      isLoading = editState.isLoading,
      isSaveEnabled = editState.isSaveEnabled,
      showUnsavedChangesModal = editState.showUnsavedChangesModal,
      showDatePicker = editState.showDatePicker,
      arrivalDatePreference = editState.arrivalDatePreference,
      arrivalDateDisplays = editState.arrivalDateDisplays,
      eventSink = editState.eventSink,
      showDialogToolbar = false,
    )

    // The menu's own loading and save flags are replaced by the editor's. The sink is remembered
    // with the rebuilt sheet state as its key, so a new EditArrivalDateEventSink is made only when
    // that state is not equal to the previous composition's.
    val menuState = childPresenter.present().copy(
      isLoading = editState.isLoading,
      isSaveEnabled = editState.isSaveEnabled,
      eventSink = remember(editArrivalDateState) { EditArrivalDateEventSink(editArrivalDateState) },
    )

    return ArrivalDateScreen.State(
      eventLocation = screen.eventLocation,
      menuChildState = menuState,
      editArrivalScreenState = editArrivalDateState,
    )
  }

  /**
   * The navigator and screen are supplied on each call, while the edit-presenter factory and the
   * event channel come from the graph.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      circuitContext: Navigator,
      screen: ArrivalDateScreen,
    ): ArrivalDatePresenter
  }
}
