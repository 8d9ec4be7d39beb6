/*
 * Event callback for the health validator screen: each event it receives is passed to
 * HealthValidatorPresenter.handleEvent, together with the context provider and the two navigators
 * captured at construction, and the call always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter;
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;

public final class ClickHandlerLambda implements Function1 {
    public final HealthValidatorPresenter handler;
    public final ContextProvider owner;
    public final NavigationController firstState;
    public final NavigationController secondState;

    public ClickHandlerLambda(HealthValidatorPresenter healthValidatorPresenter, ContextProvider contextProvider, BackStackNavigator navigator, BackStackNavigator navigator2) {
        this.handler = healthValidatorPresenter;
        this.owner = contextProvider;
        this.firstState = navigator;
        this.secondState = navigator2;
    }

    @Override
    public final Object invoke(Object event) {
        HealthValidatorScreen.HealthValidatorEvent healthValidatorEvent = (HealthValidatorScreen.HealthValidatorEvent) event;
        // A null event fails here with NullPointerException before the presenter is reached.
        healthValidatorEvent.getClass();
        this.handler.handleEvent(healthValidatorEvent, this.owner, this.firstState, this.secondState);
        return Unit.INSTANCE;
    }
}
