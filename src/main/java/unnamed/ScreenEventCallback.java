/*
 * Callback that dispatches on kind to one action on an untyped target. It either calls a stored
 * function, or sends a fixed ButtonClicked or Dismiss event to the landing or share-registry
 * state's event sink. Each of these paths returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.landing.LandingEvent;
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;

public final class ScreenEventCallback implements Function0 {
    /**
     * 1 calls the target as a function, 2 expects a LandingState, and any value above 2 expects a
     * ShareRegistryScreen.State; a target of the wrong type fails with ClassCastException on
     * invoke.
     */
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second.
     */
    public ScreenEventCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                HealthValidatorScreen.HealthValidatorUiState.SelectState selectState = (HealthValidatorScreen.HealthValidatorUiState.SelectState)this.target;
                // The selection is always null here, so reading it throws a NullPointerException
                selectState.eventSink.invoke(((HealthValidatorScreen.HealthValidatorEvent.Selection)null).value);
                return Unit.INSTANCE;
            case 1:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                LandingState landingState = (LandingState)this.target;
                landingState.eventSink.invoke(LandingEvent.ButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ShareRegistryScreen.State shareState = (ShareRegistryScreen.State)this.target;
                shareState.eventSink.invoke(ShareRegistryScreen.Event.Dismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
