package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.guides.search.GuidesSearchPresenter;
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;

public final class GuidesSearchViewModelFactory implements GuidesSearchPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider dependencyContainer;

    public GuidesSearchViewModelFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.dependencyContainer = switchingProvider;
    }

    @Override // st.babyli.babylist.feature.guides.search.GuidesSearchPresenter.PresenterFactory
    public final GuidesSearchPresenter create(GuidesSearchScreen guidesSearchScreen, Navigator screenTargets) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.dependencyContainer;
        AppComponent appComponent = switchingProvider.appComponent;
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        return new GuidesSearchPresenter(guidesSearchScreen, screenTargets, appComponent.guideRepository.get(), activityComponent.wl6Provider.get(), activityComponent.activityNavigator.get(), appComponent.eventTracker.get());
    }
}
