/*
 * Zero-argument callback shared by several screens; kind picks which event goes to the captured
 * state's event sink: 0 sends DismissDialog to an edit-arrival-date sheet, 1 sends
 * SheetEvent.Dismiss, and any other value sends ClearSearch to a search browser.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.browser.search.SearchBrowserScreen;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionLambda8 implements Function0 {
  public final CircuitUiState captured;
  public final int kind;

  /**
   * The captured state must match kind, or the cast in invoke throws ClassCastException.
   */
  public ScreenActionLambda8(CircuitUiState state, int kind) {
    this.kind = kind;
    this.captured = state;
  }

  @Override
  public final Object invoke() {
    // Each branch makes one sink call and returns Unit.
    switch(this.kind) {
      case 0: {
        EditArrivalDateBottomSheetScreen.State editArrivalDateState = (EditArrivalDateBottomSheetScreen.State)this.captured;
        editArrivalDateState.eventSink.invoke(EditArrivalDateBottomSheetScreen.Event.DismissDialog.INSTANCE);
        return Unit.INSTANCE;
      }
      case 1: {
        EventSinkState sinkState = (EventSinkState)this.captured;
        sinkState.eventSink.invoke(SheetEvent.Dismiss.INSTANCE);
        return Unit.INSTANCE;
      }
      default: {
        SearchBrowserScreen.State searchBrowserState = (SearchBrowserScreen.State)this.captured;
        searchBrowserState.eventSink.invoke(((SearchBrowserScreen.Event.ClearSearch)null).INSTANCE);
        return Unit.INSTANCE;
      }
    }
  }
}
