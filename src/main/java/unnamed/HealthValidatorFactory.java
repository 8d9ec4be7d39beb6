/*
 * Builds a HealthValidatorUnsupportedInsurancePresenter for a given navigator, taking the registry
 * interactor from the app component and the dismiss task factory from the activity component of
 * the stored provider.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsurancePresenter;

public final class HealthValidatorFactory implements HealthValidatorUnsupportedInsurancePresenter.UnsupportedInsurancePresenterFactory {
    public final ActivityComponentImpl.ComponentProvider provider;

    public HealthValidatorFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.provider = switchingProvider;
    }

    @Override
    public final HealthValidatorUnsupportedInsurancePresenter create(Navigator navigator) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.provider;
        // Each create call reads both providers again and makes a new DialogHost, so every
        // presenter gets its own dialog host.
        return new HealthValidatorUnsupportedInsurancePresenter(navigator, switchingProvider.appComponent.registryInteractor.get(), switchingProvider.activityComponent.dismissTaskFactory.get(), new DialogHost());
    }
}
