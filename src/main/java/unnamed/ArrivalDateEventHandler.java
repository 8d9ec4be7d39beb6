/*
 * Handles events from the arrival-date bottom sheet by updating the shared MutableStateHolder and
 * launching an ArrivalDateSaveEffect coroutine on the given scope for saves. Each event is matched
 * in turn: by equality against singleton event objects, or by type for the two data-carrying
 * events. Closing is held back by an unsaved-changes modal while either the due date or the
 * display preference has changes. The save effect receives the same holder instance this handler
 * writes to.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.editarrivaldate.ArrivalDateSaveEffect;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import com.slack.circuit.runtime.Navigator;

public final class ArrivalDateEventHandler implements Function1 {
    public final EditArrivalDateBottomSheetPresenter viewModel;
    /**
     * Holds the sheet state read and written here. The same instance is passed to each
     * ArrivalDateSaveEffect.
     */
    public final MutableStateHolder state;
    public final ContextProvider scope;

    public ArrivalDateEventHandler(EditArrivalDateBottomSheetPresenter editArrivalDateBottomSheetPresenter, MutableStateHolder mutableStateHolder, ContextProvider contextProvider) {
        this.state = mutableStateHolder;
        this.viewModel = editArrivalDateBottomSheetPresenter;
        this.scope = contextProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bridges the untyped Function1 call; an argument that is not an Event throws
        // ClassCastException.
        return invoke((EditArrivalDateBottomSheetScreen.Event) obj);
    }

    public final Unit invoke(EditArrivalDateBottomSheetScreen.Event event) {
        MutableStateHolder mutableStateHolder = state;
        final MutableState<SimpleDate> observableStateHelperDate = mutableStateHolder.date;
        final MutableState<Boolean> observableStateHelper = mutableStateHolder.isLoading;
        final MutableState<Boolean> observableStateHelper2 = mutableStateHolder.showUnsavedChangesModal;
        // Throws NullPointerException on a null event before any state is touched.
        event.getClass();
        final EditArrivalDateBottomSheetPresenter editArrivalDateBottomSheetPresenter = viewModel;
        Navigator navigator = editArrivalDateBottomSheetPresenter.navigator;
        // Close navigates away only when both change flags are false. For example, if
        // dueDateHasChangesState is true and displayPreferenceHasChangesState is false, the modal
        // is shown and the sheet stays open.
        if (event.equals(EditArrivalDateBottomSheetScreen.Event.Close.INSTANCE)) {
            if ((!((Boolean) mutableStateHolder.dueDateHasChangesState.getValue()).booleanValue()) && (!((Boolean) mutableStateHolder.displayPreferenceHasChangesState.getValue()).booleanValue())) {
                navigator.findTarget(null);
            } else {
                observableStateHelper2.setValue(Boolean.TRUE);
            }
        } else {
            boolean zEquals = event.equals(EditArrivalDateBottomSheetScreen.Event.Save.INSTANCE);
            ContextProvider contextProvider = scope;
            if (zEquals) {
                // Save marks loading as true before the save coroutine is launched on the scope.
                Boolean bool = Boolean.TRUE;
                observableStateHelper.setValue(bool);
                observableStateHelper.setValue(bool);
                CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new ArrivalDateSaveEffect(editArrivalDateBottomSheetPresenter, mutableStateHolder, null), 3);
            } else if (event.equals(EditArrivalDateBottomSheetScreen.Event.DismissDialog.INSTANCE)) {
                observableStateHelper2.setValue(Boolean.FALSE);
            } else if (event.equals(EditArrivalDateBottomSheetScreen.Event.DoNotSaveDialog.INSTANCE)) {
                observableStateHelper2.setValue(Boolean.FALSE);
                navigator.findTarget(null);
            } else if (event.equals(EditArrivalDateBottomSheetScreen.Event.SaveDialog.INSTANCE)) {
                observableStateHelper2.setValue(Boolean.FALSE);
                Boolean bool2 = Boolean.TRUE;
                observableStateHelper.setValue(bool2);
                observableStateHelper.setValue(bool2);
                CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new ArrivalDateSaveEffect(editArrivalDateBottomSheetPresenter, mutableStateHolder, null), 3);
            } else if (event instanceof EditArrivalDateBottomSheetScreen.Event.Update) {
                observableStateHelperDate.setValue(((EditArrivalDateBottomSheetScreen.Event.Update) event).date);
            } else if (event.equals(EditArrivalDateBottomSheetScreen.Event.ToggleCheckbox.INSTANCE)) {
                if (observableStateHelperDate.getValue() != null) {
                    observableStateHelperDate.setValue(null);
                }
            } else if (event.equals(EditArrivalDateBottomSheetScreen.Event.ToastShown.INSTANCE)) {
                navigator.findTarget(null);
            } else {
                // UpdateDisplayPreference is the last event handled. Any event not matched above
                // goes to Unreachable.fail, and the null return is reached only if that call
                // returns.
                if (!(event instanceof EditArrivalDateBottomSheetScreen.Event.UpdateDisplayPreference)) {
                    Unreachable.fail();
                    return null;
                }
                mutableStateHolder.arrivalDatePreference.setValue(((EditArrivalDateBottomSheetScreen.Event.UpdateDisplayPreference) event).arrivalDisplayPreference);
            }
        }
        return Unit.INSTANCE;
    }
}
