package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;

public final class RegItemDetailsHeaderPresenterFactory implements RegItemDetailsHeaderPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public RegItemDetailsHeaderPresenterFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final RegItemDetailsHeaderPresenter create(com.slack.circuit.runtime.Navigator navigator, RegItemDetailsHeaderScreen screen) {
        ActivityComponentImpl.ComponentProvider provider = this.component;
        ActivityComponentImpl activityComponent = provider.activityComponent;
        AppComponent appComponent = provider.appComponent;
        AppComponent sharedComponent = activityComponent.appComponent;
        return new RegItemDetailsHeaderPresenter(screen, navigator, activityComponent.registryRepositoryProvider.get(),
                new DialogHost(), activityComponent.navigationResultsProvider.get(), appComponent.regItemRepositoryProvider.get(),
                appComponent.userRepositoryProvider.get(), appComponent.cartRepositoryProvider.get(), appComponent.eventTracker(),
                new ResultChannel<>(), activityComponent.snackbarManagerProvider.get(),
                new FeatureConfig(sharedComponent.remoteConfigProvider.get(), sharedComponent.experimentsProvider.get()));
    }
}
