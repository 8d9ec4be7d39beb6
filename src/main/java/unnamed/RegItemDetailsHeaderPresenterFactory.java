package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;

public final class RegItemDetailsHeaderPresenterFactory implements RegItemDetailsHeaderPresenter.PresenterFactory {
    public final ActivityComponent.SwitchingProvider component;

    public RegItemDetailsHeaderPresenterFactory(ActivityComponent.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public final RegItemDetailsHeaderPresenter create(lib navigator, RegItemDetailsHeaderScreen screen) {
        ActivityComponent.SwitchingProvider provider = this.component;
        ActivityComponent activityComponent = provider.activityComponent;
        AppComponent appComponent = provider.appComponent;
        AppComponent sharedComponent = activityComponent.appComponent;
        return new RegItemDetailsHeaderPresenter(screen, navigator, activityComponent.registryRepositoryProvider.get(),
                new LoadStateFlow(), activityComponent.navigationResultsProvider.get(), appComponent.regItemRepositoryProvider.get(),
                appComponent.userRepositoryProvider.get(), appComponent.cartRepositoryProvider.get(), appComponent.eventTracker(),
                new ResultChannel<>(), activityComponent.snackbarManagerProvider.get(),
                new FeatureConfig(sharedComponent.remoteConfigProvider.get(), sharedComponent.experimentsProvider.get()));
    }
}
