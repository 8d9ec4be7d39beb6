package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenter;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;

public final class VisibilityPrivacyFactory implements VisibilityPrivacyPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public VisibilityPrivacyFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }

    @Override
    public final VisibilityPrivacyPresenter create(Navigator libVar, VisibilityPrivacyScreen visibilityPrivacyScreen) {
        ActivityComponentImpl.ComponentProvider provider = this.component;
        AppComponent appComponent = provider.appComponent;
        ActiveRegistryRepository registryRepository2 = appComponent.registryRepo.get();
        ActivityComponentImpl activityComponent = provider.activityComponent;
        AppComponent appComponent2 = activityComponent.appComponent;
        return new VisibilityPrivacyPresenter(libVar, visibilityPrivacyScreen, registryRepository2, new VisibilityPrivacyService(appComponent2.apiClient.get().create(PrivacyApi.class), appComponent2.registryRepo.get()), new ResultChannel<>(), activityComponent.sofProvider.get(), appComponent.stringResolver(), activityComponent.wl6Provider.get(), appComponent.eventTracker.get(), activityComponent.composeFactory.get());
    }
}
