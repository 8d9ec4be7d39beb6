/*
 * Routes one input to one of four update actions chosen by kind, with target holding the object
 * that action works on. Kind 0 forwards text as a submit input for the address form's state field.
 * Kind 1 replaces the date-time range in the hosted event create/edit state. Kind 2 updates the
 * first or last name in the registrant name state. Any other kind sets a toggle controller
 * inactive. Each action returns Unit, except an unexpected name event, which takes the failure
 * path and returns null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.address.AddressFormScreen;
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenter;
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel;
import st.babyli.babylist.model.hostedevents.HostedEventDetails;

public final class EventUpdateHandler implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: {
                AddressFormScreen.Event event = (AddressFormScreen.Event) target;
                String it = (String) p;
                // Null text throws here, before any event is sent.
                it.getClass();
                AddressFormScreen.Input.Submit submit = new AddressFormScreen.Input.Submit(AddressFormScreen.Field.State, it);
                event.onEvent.invoke(submit);
                return Unit.INSTANCE;
            }
            case 1: {
                ObservableState observableState = (ObservableState) target;
                HostedEventDetails.DateTimeRange range = (HostedEventDetails.DateTimeRange) p;
                range.getClass();
                CreateEditViewModel.EditableState editableState = (CreateEditViewModel.EditableState) observableState.getValue();
                editableState.getClass();
                // A new state is built from the current one through copy and written back as a
                // single replacement value.
                observableState.setValue(CreateEditViewModel.EditableState.copy(editableState, null, null, null, null, range, false, null, null, null, null, null, false, 0, null, null, null, 65_423));
                return Unit.INSTANCE;
            }
            case 2: {
                EditRegistrantNamePresenter presenter = (EditRegistrantNamePresenter) target;
                EditRegistrantNameScreen.Event event = (EditRegistrantNameScreen.Event) p;
                event.getClass();
                MutableStateHolder uiState = presenter.uiState;
                // Only FirstNameChanged and LastNameChanged are handled; any other event takes the
                // failure path.
                if (event instanceof EditRegistrantNameScreen.Event.FirstNameChanged) {
                    uiState.getClass();
                    EditRegistrantNameScreen.State value = (EditRegistrantNameScreen.State) uiState.getValue();
                    value.getClass();
                    // The current state is read and checked for null before the copy, so an unset
                    // state throws rather than being overwritten.
                    uiState.setValue(EditRegistrantNameScreen.State.copy(value, null, ((EditRegistrantNameScreen.Event.FirstNameChanged) event).name, null, null, null, null, 61));
                } else {
                    if (!(event instanceof EditRegistrantNameScreen.Event.LastNameChanged)) {
                        Unreachable.fail();
                        return null;
                    }
                    uiState.getClass();
                    EditRegistrantNameScreen.State value = (EditRegistrantNameScreen.State) uiState.getValue();
                    value.getClass();
                    uiState.setValue(EditRegistrantNameScreen.State.copy(value, null, null, ((EditRegistrantNameScreen.Event.LastNameChanged) event).name, null, null, null, 59));
                }
                return Unit.INSTANCE;
            }
            default: {
                ToggleController controller = (ToggleController) target;
                ((PositionInfo) p).getClass();
                // The position argument is only null-checked, and its value does not affect the
                // result.
                controller.setActive(false);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind selects the branch in invoke and must match the type of obj, or the cast there throws
     * ClassCastException.
     */
    public EventUpdateHandler(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
