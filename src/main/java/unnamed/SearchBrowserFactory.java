package unnamed;

import st.babyli.babylist.feature.browser.search.SearchBrowserPresenter;
import st.babyli.babylist.feature.browser.search.SearchBrowserScreen;

public final class SearchBrowserFactory implements SearchBrowserPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public SearchBrowserFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }

    @Override // st.babyli.babylist.feature.browser.search.SearchBrowserPresenter.PresenterFactory
    public final SearchBrowserPresenter createPresenter(SearchBrowserScreen searchBrowserScreen, com.slack.circuit.runtime.Navigator libVar) {
        ActivityComponentImpl.ComponentProvider provider = this.component;
        AppComponent appComponent = provider.appComponent;
        ActivityComponentImpl activityComponent = provider.activityComponent;
        return new SearchBrowserPresenter(searchBrowserScreen, libVar, appComponent.searchServiceProvider.get(), activityComponent.messageHandlerProvider.get(), appComponent.registryRepositoryProvider.get(), appComponent.eventTrackerProvider.get(), activityComponent.browserStateProvider.get(), activityComponent.cartServiceProvider.get(), SearchConfigFactory.create(), activityComponent.linkHandlerProvider.get(), activityComponent.browserSettingsProvider.get());
    }
}
