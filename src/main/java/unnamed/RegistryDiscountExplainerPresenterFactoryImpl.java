package unnamed;

import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenter;
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * Builds the registry discount explainer's presenter: the sheet's navigator both dismisses it and
 * opens the arrival-date screen; the active registry, links and tracker come from the components.
 */
public final class RegistryDiscountExplainerPresenterFactoryImpl implements RegistryDiscountExplainerPresenter.RegistryDiscountExplainerPresenterFactory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public RegistryDiscountExplainerPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final RegistryDiscountExplainerPresenter create(RegistryDiscountExplainerScreen screen, com.slack.circuit.runtime.Navigator navigator) {
        return new RegistryDiscountExplainerPresenter(screen, navigator, this.parent.appComponent.stringResolver(),
                this.parent.appComponent.registryRepo.get(), navigator, InstantClock.SystemClock2.INSTANCE,
                this.parent.activityComponent.activityNavigator.get(), this.parent.activityComponent.activity,
                this.parent.appComponent.eventTracker.get());
    }
}
