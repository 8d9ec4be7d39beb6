package unnamed;

import st.babyli.babylist.feature.browser.search.SearchBrowserPresenter;
import st.babyli.babylist.feature.browser.search.SearchBrowserScreen;
import com.slack.circuit.runtime.Navigator;

public final class SearchBrowserFactory implements SearchBrowserPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public SearchBrowserFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }

    @Override // st.babyli.babylist.feature.browser.search.SearchBrowserPresenter.Factory
    public final SearchBrowserPresenter create(SearchBrowserScreen searchBrowserScreen, com.slack.circuit.runtime.Navigator libVar) {
        ActivityComponentImpl.ComponentProvider provider = this.component;
        AppComponent appComponent = provider.appComponent;
        ActivityComponentImpl activityComponent = provider.activityComponent;
        return new SearchBrowserPresenter(searchBrowserScreen, libVar, appComponent.registryRepo.get(), appComponent.eventTracker.get(), kotlinx.coroutines.Dispatchers.getMain(), activityComponent.webviewFactory.get());
    }
}
