package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter;

public final class CoverImageFactory implements RegistryCoverImagePresenter.RegistryCoverImagePresenterCreator {
    public final ActivityComponentImpl.ComponentProvider component;

    public CoverImageFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }

    @Override // st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter.RegistryCoverImagePresenterCreator
    public final RegistryCoverImagePresenter create(Navigator libVar) {
        ActivityComponentImpl.ComponentProvider provider = this.component;
        AppComponent appComponent = provider.appComponent;
        return new RegistryCoverImagePresenter(libVar, appComponent.registryRepo.get(), provider.activityComponent.wl6Provider.get(), appComponent.registryThemeLoader.get(), appComponent.eventTracker.get());
    }
}
