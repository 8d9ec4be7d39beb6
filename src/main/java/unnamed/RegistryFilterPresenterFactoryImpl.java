package unnamed;

import st.babyli.babylist.feature.registry.filter.RegistryFilterPresenter;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the registry filter's presenter (binding 193): the filters
 * the registry screens share, the registry, the price format and the strings.
 */
public final class RegistryFilterPresenterFactoryImpl implements RegistryFilterPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryFilterPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryFilterPresenter createPresenter(com.slack.circuit.runtime.Navigator navigator) {
        AppComponent app = component.appComponent;
        return new RegistryFilterPresenter(navigator, app.registryItemFilters.get(), app.registryRepo.get(),
                PriceFormatter.INSTANCE, app.stringResolver());
    }
}
