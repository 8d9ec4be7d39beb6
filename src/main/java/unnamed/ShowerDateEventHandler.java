/*
 * Handles the shower-date bottom sheet's UI events against the shared PickerState. Close and
 * remove-date events are forwarded to the presenter's sink as navigation events. An update-date
 * event writes the picked date and clears the error message. Save checks that a date is picked,
 * then sets loading and starts a save coroutine; decline sets loading and starts a registry fetch
 * coroutine. Any other event reaches Unreachable.fail.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.FetchRegistryContinuation;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.SaveDateContinuation;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.model.registry.Registry;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class ShowerDateEventHandler implements Function1 {
	public final PickerState state;
	public final Registry registry;
	public final ContextProvider scope;
	public final ShowerDateBottomSheetPresenter viewModel;

	public ShowerDateEventHandler(ShowerDateBottomSheetPresenter viewModel, PickerState state, Registry registry, ContextProvider scope) {
		this.viewModel = viewModel;
		this.state = state;
		this.registry = registry;
		this.scope = scope;
	}

	@Override
	public final Object invoke(Object o) {
		PickerState state = this.state;
		MutableValueState<Boolean> isLoading = state.isLoading;
		MutableValueState<String> dateErrorMessage = state.dateErrorMessage;
		SnapshotValue pickerDate = state.pickerDate;
		ShowerDateBottomSheetScreen.UiEvent event = (ShowerDateBottomSheetScreen.UiEvent) o;
		ShowerDateBottomSheetPresenter viewModel = this.viewModel;
		NavigationSink eventSink = viewModel.eventSink;
		if (event.equals(ShowerDateBottomSheetScreen.UiEvent.CloseEvent.INSTANCE)) {
			eventSink.findTarget(ShowerDateBottomSheetScreen.NavEvent.DismissEvent.INSTANCE);
		} else if (event instanceof ShowerDateBottomSheetScreen.UiEvent.UpdateDateEvent) {
			// Both values change together inside a nested writable snapshot
			StateSnapshot current = SnapshotRegistry.current();
			WritableSnapshot parent;
			if (current instanceof WritableSnapshot) {
				parent = (WritableSnapshot) current;
			} else {
				parent = null;
			}
			// A writable nested snapshot can only come from a writable one; a read-only current
			// snapshot reports an illegal state and the handler returns null.
			if (parent == null) {
				ErrorReporter.illegalState("Cannot create a mutable snapshot of an read-only snapshot");
				return null;
			}
			WritableSnapshot mutableSnapshot = parent.takeNested(null, null);
			if (mutableSnapshot == null) {
				ErrorReporter.illegalState("Cannot create a mutable snapshot of an read-only snapshot");
				return null;
			}
			try {
				// enter makes the nested snapshot current for the two writes, and restore puts the
				// previous one back even if a write throws.
				StateSnapshot previous = mutableSnapshot.enter();
				try {
					pickerDate.setValue(((ShowerDateBottomSheetScreen.UiEvent.UpdateDateEvent) event).date);
					dateErrorMessage.setValue(null);
				} finally {
					StateSnapshot.restore(previous);
				}
			} catch (Throwable th) {
				mutableSnapshot.dispose();
				throw th;
			}
			try {
				// Applying publishes both values at once; the snapshot is disposed afterwards
				// whether or not applying succeeds.
				SnapshotResults.applyAndCheck(mutableSnapshot);
			} finally {
				mutableSnapshot.dispose();
			}
		} else {
			ContextProvider scope = this.scope;
			if (event.equals(ShowerDateBottomSheetScreen.UiEvent.SaveEvent.INSTANCE)) {
				SelectedDate value = (SelectedDate) pickerDate.getValue();
				// Saving with no date shows the error string and starts no work, leaving loading
				// unchanged.
				if (value == null) {
					dateErrorMessage.setValue(viewModel.resources.getString(R.string.shower_date_event_handler));
				} else {
					dateErrorMessage.setValue(null);
					// Loading is set before the coroutine starts, and the continuation receives
					// the same state.
					isLoading.setValue(Boolean.TRUE);
					CoroutineBuilders.startCoroutineDefault(scope, null, null,
							new SaveDateContinuation(viewModel, value, registry, state, null), 3);
				}
			} else if (event.equals(ShowerDateBottomSheetScreen.UiEvent.DeclineEvent.INSTANCE)) {
				isLoading.setValue(Boolean.TRUE);
				CoroutineBuilders.startCoroutineDefault(scope, null, null,
						new FetchRegistryContinuation(viewModel, state, null), 3);
			} else {
				if (!event.equals(ShowerDateBottomSheetScreen.UiEvent.RemoveDateEvent.INSTANCE)) {
					Unreachable.fail();
					return null;
				}
				eventSink.findTarget(ShowerDateBottomSheetScreen.NavEvent.RemoveDateRequestedEvent.INSTANCE);
			}
		}
		return Unit.INSTANCE;
	}
}
