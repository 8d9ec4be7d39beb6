package unnamed;

import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter;

public final class CoverImageFactory implements RegistryCoverImagePresenter.RegistryCoverImagePresenterCreator {
    public final ActivityComponentImpl.ComponentProvider component;

    public CoverImageFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }

    @Override // st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter.RegistryCoverImagePresenterCreator
    public final RegistryCoverImagePresenter create(lib libVar) {
        ActivityComponentImpl.ComponentProvider provider = this.component;
        AppComponent appComponent = provider.appComponent;
        return new RegistryCoverImagePresenter(libVar, appComponent.registryRepositoryProvider.get(), provider.activityComponent.messageHandlerProvider.get(), appComponent.imageServiceProvider.get(), appComponent.eventTrackerProvider.get());
    }
}
