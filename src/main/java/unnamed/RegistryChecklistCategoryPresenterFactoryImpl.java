package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryPresenter;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;

/**
 * The activity component's factory of the checklist category presenter: the registry's checklist,
 * the app config (health banners), the activity's navigator, error reporter and snackbar, the
 * health banner presenter and the feature flags (the add-item screen or the shop's category).
 */
public final class RegistryChecklistCategoryPresenterFactoryImpl implements RegistryChecklistCategoryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryChecklistCategoryPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryChecklistCategoryPresenter create(Navigator navigator, RegistryChecklistCategoryScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RegistryChecklistCategoryPresenter(screen, navigator, app.registryChecklistViewModel.get(),
                app.configRepository.get(), activity.activityNavigator.get(), activity.wl6Provider.get(),
                app.eventTracker.get(), activity.sofProvider.get(), app.stringResolver(),
                activity.healthBannerFactory.get(), app.featureFlagsRepo.get());
    }
}
