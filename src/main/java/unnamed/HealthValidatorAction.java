/*
 * Adapts the health validator presenter to a one-argument event callback. Each value passed in is
 * cast to a validator event and handed to handleEvent together with the context provider and both
 * navigation controllers captured at construction, then Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter;
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;

public final class HealthValidatorAction implements Function1 {
    public final NavigationController fallbackController;
    public final NavigationController navigationController;
    public final HealthValidatorPresenter presenter;
    public final ContextProvider scope;

    public HealthValidatorAction(HealthValidatorPresenter HealthValidatorAction, ContextProvider contextProvider, DefaultNavigationController navigationController, DefaultNavigationController navigationController2) {
        this.presenter = HealthValidatorAction;
        this.scope = contextProvider;
        this.navigationController = navigationController;
        // The fourth constructor argument becomes the fallback, so swapping the last two arguments
        // swaps the order in which handleEvent receives the controllers.
        this.fallbackController = navigationController2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HealthValidatorScreen.HealthValidatorEvent event = (HealthValidatorScreen.HealthValidatorEvent) obj;
        this.presenter.handleEvent(event, this.scope, this.navigationController, this.fallbackController);
        return Unit.INSTANCE;
    }
}
