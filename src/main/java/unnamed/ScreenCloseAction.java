/*
 * Performs one of seven zero-argument actions on target, picked by kind. These are: compute field
 * errors for an address confirmation fragment; send a close, back, CTA or dismiss event to one of
 * four screen states; save a remembered value; or create a view model from its holder's factory.
 * Event-sending cases return Unit, and the others return the computed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.healthbanner.HealthBannerScreen;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen;
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen;
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen;

public final class ScreenCloseAction implements Function0 {
	public final int kind;
	public final Object target;

	@Override
	public final Object invoke() {
		// As a switch expression, every branch must yield a value, so the event branches yield
		// Unit.
		return switch (this.kind) {
			case 0 -> AddressConfirmationFragment.fieldErrorsFrom((AddressConfirmationFragment) this.target);
			case 1 -> {
				ConfirmDeleteDialogScreen.State localState = (ConfirmDeleteDialogScreen.State) this.target;
				localState.eventSink.invoke(ConfirmDeleteDialogScreen.Event.Close.INSTANCE);
				yield Unit.INSTANCE;
			}
			case 2 -> {
				DebugDatabasesScreen.State localState = (DebugDatabasesScreen.State) this.target;
				localState.eventSink.invoke(DebugDatabasesScreen.Event.OnBackPressed.INSTANCE);
				yield Unit.INSTANCE;
			}
			case 3 -> {
				HealthBannerScreen.State localState = (HealthBannerScreen.State) this.target;
				localState.eventSink.invoke(HealthBannerScreen.HealthBannerEvent.CtaClicked.INSTANCE);
				yield Unit.INSTANCE;
			}
			case 4 -> {
				OrderDetailsOptionsBottomSheetScreen.OptionsSheetState localOptionsSheetState = (OrderDetailsOptionsBottomSheetScreen.OptionsSheetState) this.target;
				localOptionsSheetState.eventSink.invoke(OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.Dismiss.INSTANCE);
				yield Unit.INSTANCE;
			}
			case 5 -> {
				SaveableStateEntry localSaveableStateEntry = (SaveableStateEntry) this.target;
				// A null value counts as uninitialized: throwIllegalState is called, and null is
				// yielded only if that call returns.
				Object localObject1 = localSaveableStateEntry.value;
				Object localObject2;
				if (localObject1 != null) {
					// The default saver is applied to the entry and its current value.
					localObject2 = RememberSaveable.DefaultSaver.INSTANCE.invoke(localSaveableStateEntry, localObject1);
				} else {
					StateChecks.throwIllegalState("Value should be initialized");
					localObject2 = null;
				}
				yield localObject2;
			}
			default -> {
				ViewModelHolder localViewModelHolder = (ViewModelHolder) this.target;
				// The factory is fetched on every invocation before create is called with it.
				yield localViewModelHolder.create(localViewModelHolder.factory.get());
			}
		};
	}

	public ScreenCloseAction(Object paramObject, int paramInt) {
		this.kind = paramInt;
		this.target = paramObject;
	}
}
