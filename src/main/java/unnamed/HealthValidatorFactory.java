package unnamed;

import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsurancePresenter;

public final class HealthValidatorFactory implements HealthValidatorUnsupportedInsurancePresenter.UnsupportedInsurancePresenterFactory {
    public final ActivityComponentImpl.ComponentProvider provider;

    public HealthValidatorFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.provider = switchingProvider;
    }

    @Override
    public final HealthValidatorUnsupportedInsurancePresenter create(ScreenNavigator navigator) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.provider;
        return new HealthValidatorUnsupportedInsurancePresenter(navigator, switchingProvider.appComponent.argsProvider.get(), switchingProvider.activityComponent.dismissTaskFactory.get(), new LoadStateFlow());
    }
}
