/*
 * Runs one of two deferred actions chosen by kind, returning Unit in both cases. Kind 0 switches a
 * FocusController off and then runs the supplied Function0. Any other kind logs an
 * item-quantity-updated event through the EventTracker, taking user id, registry id, share type
 * and a feature flag from its AvoHelper. target and argument are cast according to kind, so their
 * types must match it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ActionInvoker3 implements Function0 {
	public final int kind;
	public final Object target;
	public final Object argument;

	public ActionInvoker3(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override public final Object invoke() {
		switch (this.kind) {
			case 0:
				FocusController focusController = (FocusController) this.target;
				Function0 action = (Function0) this.argument;
				// Focus is turned off before the action runs, so the action already sees it
				// disabled.
				focusController.setEnabled(false);
				action.invoke();
				break;
			default:
				EventTracker eventTracker = (EventTracker) this.target;
				String eventLocationName = (String) this.argument;
				AnalyticsEvents avo = eventTracker.avo;
				AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
				AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
				AvoHelper avoHelper = eventTracker.avoHelper;
				int registryId = avoHelper.getRegistryId();
				boolean flagEnabled = avoHelper.featureFlags.isEnabled();
				avo.logItemQuantityUpdated(NumberUtils.parse(avoHelper.getCurrentUserId()), registryId, avoHelper.getRegistryShareType(), eventLocationName, flagEnabled);
				break;
		}
		return Unit.INSTANCE;
	}
}
