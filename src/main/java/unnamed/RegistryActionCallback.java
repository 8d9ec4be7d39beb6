/*
 * Runs one of five no-argument callbacks chosen by an integer id fixed at construction. Each
 * branch casts the captured target to the type it needs and returns Unit. Most branches send one
 * fixed event to a screen state's onEvent handler. Id 0 runs a snackbar action's click handler,
 * and id 2 logs a share analytics event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingScreen;
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen;
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class RegistryActionCallback implements Function0 {
    /**
     * Ids 0 to 3 each choose their own branch; any other value runs the pause-registry GoBack
     * branch.
     */
    public final int switching_field;
    /**
     * Must be of the type the id's branch expects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object $this$showRegistryActionCallback;

    @Override
    public final Object invoke() {
        Object $this$showRegistryActionCallback = this.$this$showRegistryActionCallback;
        int registryId;
        switch (this.switching_field) {
            case 0:
                BlSnackbarVisuals.SnackbarAction snackbarAction = (BlSnackbarVisuals.SnackbarAction) $this$showRegistryActionCallback;
                snackbarAction.getOnClick().invoke();
                return Unit.INSTANCE;
            case 1:
                ((EditRegistryLinkScreen.State) $this$showRegistryActionCallback).onEvent.invoke(EditRegistryLinkScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Share logging reads the registry id, the feature flag state, the current user id
                // and the share type from AvoHelper and passes them to logShareEvent.
                EventTracker eventTracker = (EventTracker) $this$showRegistryActionCallback;
                AnalyticsEvents analyticsEvents = eventTracker.avo;
                AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
                AvoHelper avoHelper = eventTracker.avoHelper;
                registryId = avoHelper.getRegistryId();
                boolean featureEnabled = avoHelper.featureFlags.isEnabled();
                Integer currentUserId = avoHelper.getCurrentUserId();
                AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
                analyticsEvents.logShareEvent(featureEnabled, currentUserId, registryId, registryShareType);
                return Unit.INSTANCE;
            case 3:
                ((MoneyOnlyOnboardingScreen.State) $this$showRegistryActionCallback).onEvent.invoke(MoneyOnlyOnboardingScreen.Event.ManageFundsOnWebClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PauseRegistryScreen.PauseRegistryState) $this$showRegistryActionCallback).onEvent.invoke(PauseRegistryScreen.PauseRegistryEvent.GoBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the target first and the id second.
     */
    public RegistryActionCallback(Object target, int id) {
        switching_field = id;
        $this$showRegistryActionCallback = target;
    }
}
