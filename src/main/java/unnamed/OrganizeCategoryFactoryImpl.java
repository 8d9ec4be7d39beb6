package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryPresenter;

/**
 * The activity component's factory of the presenter that reorders the registry's categories: the
 * active registry, the activity's error reporter, the app's preferences (whether the peek
 * animation was seen) and a dialog host of its own.
 */
public final class OrganizeCategoryFactoryImpl implements OrganizeCategoryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public OrganizeCategoryFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public OrganizeCategoryPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        return new OrganizeCategoryPresenter(navigator, app.registryRepo.get(), component.activityComponent.wl6Provider.get(),
                app.userPreferences.get(), new DialogHost(), app.stringResolver());
    }
}
