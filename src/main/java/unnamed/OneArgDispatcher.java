/*
 * Function1 whose constructor index chooses which captured object the single argument is applied
 * to, so one class serves two unrelated callbacks.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;
import st.babyli.babylist.model.hostedevents.EventLocation;
import androidx.compose.ui.text.input.TextFieldValue;

/**
 * Index 0 writes a chosen EventLocation into the captured editable state. Any other index forwards
 * TextFieldValue as a ParamsChanged event to the overlay's event sink.
 */
public final class OneArgDispatcher implements Function1 {
	public final int index;
	public final Object captured;

	public OneArgDispatcher(Object captured, int index) {
		this.index = index;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object value) {
		// Any index other than 0 takes the default branch, so the captured object must then be a
		// MarkAsPurchasedOverlayState or the cast fails.
		switch (this.index) {
			case 0:
				EventLocation eventLocation = (EventLocation) value;
				// getClass() is a null check; a null location or a null current state throws
				// NullPointerException before the state changes.
				eventLocation.getClass();
				MutableState observableState2 = (MutableState) this.captured;
				CreateEditViewModel.EditableState editableState = (CreateEditViewModel.EditableState) observableState2.getValue();
				editableState.getClass();
				// The state is replaced with a copy of the current value built by copy$default
				// with the new location passed in, so readers of the MutableState see a new value
				// rather than a mutated one.
				observableState2.setValue(CreateEditViewModel.EditableState.copy$default(editableState, null, null, null, null, null, false, null, eventLocation, null, null, null, false, 0, null, null, null, 65407));
				return Unit.a;
			default:
				TextFieldValue textFieldParams = (TextFieldValue) value;
				textFieldParams.getClass();
				((MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState) this.captured).getEventSink().invoke(new MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent.ParamsChanged(textFieldParams));
				return Unit.a;
		}
	}
}
