package unnamed;

import st.babyli.babylist.feature.guides.search.GuidesSearchPresenter;
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;

public final class GuidesSearchViewModelFactory implements GuidesSearchPresenter.PresenterFactory {
    public final ActivityComponent.SwitchingProvider dependencyContainer;

    public GuidesSearchViewModelFactory(ActivityComponent.SwitchingProvider switchingProvider) {
        this.dependencyContainer = switchingProvider;
    }

    @Override // st.babyli.babylist.feature.guides.search.GuidesSearchPresenter.PresenterFactory
    public final GuidesSearchPresenter create(GuidesSearchScreen guidesSearchScreen, ScreenTargets screenTargets) {
        ActivityComponent.SwitchingProvider switchingProvider = this.dependencyContainer;
        AppComponent appComponent = switchingProvider.appComponent;
        ActivityComponent activityComponent = switchingProvider.activityComponent;
        return new GuidesSearchPresenter(guidesSearchScreen, screenTargets, appComponent.repository.get(), activityComponent.errorReporter.get(), activityComponent.eventTracker.get(), appComponent.analytics.get());
    }
}
