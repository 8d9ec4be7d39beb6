package unnamed;

import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsurancePresenter;

public final class HealthValidatorFactory implements HealthValidatorUnsupportedInsurancePresenter.UnsupportedInsurancePresenterFactory {
    public final ActivityGraph.SwitchingProvider provider;

    public HealthValidatorFactory(ActivityGraph.SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }

    @Override
    public final HealthValidatorUnsupportedInsurancePresenter create(ScreenNavigator navigator) {
        ActivityGraph.SwitchingProvider switchingProvider = this.provider;
        return new HealthValidatorUnsupportedInsurancePresenter(navigator, switchingProvider.singletonComponent.argsProvider.get(), switchingProvider.activityComponent.analyticsProvider.get(), new LoadStateFlow());
    }
}
