package unnamed;

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenter;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;

public final class VisibilityPrivacyFactory implements VisibilityPrivacyPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public VisibilityPrivacyFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }

    @Override // st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenter.PresenterFactory
    public final VisibilityPrivacyPresenter create(lib libVar, VisibilityPrivacyScreen visibilityPrivacyScreen) {
        ActivityComponentImpl.ComponentProvider provider = this.component;
        AppComponent appComponent = provider.appComponent;
        RegistryRepository2 registryRepository2 = appComponent.registryRepositoryProvider.get();
        ActivityComponentImpl activityComponent = provider.activityComponent;
        AppComponent appComponent2 = activityComponent.appComponent;
        return new VisibilityPrivacyPresenter(libVar, visibilityPrivacyScreen, registryRepository2, new RegistryVisibilityUpdater(appComponent2.registrySettingsProvider.get(), appComponent2.registryRepositoryProvider.get()), new ResultChannel(), activityComponent.registryStoreProvider.get(), appComponent.userSettings(), activityComponent.messageHandlerProvider.get(), appComponent.eventTrackerProvider.get(), activityComponent.registryComposeFactoryProvider.get());
    }
}
