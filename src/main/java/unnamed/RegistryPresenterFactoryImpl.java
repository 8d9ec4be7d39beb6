/*
 * Builds the registry tab's presenter, mostly from providers: app-scoped repositories and view
 * models come from the app component, and header, placement and item factories come from the
 * activity component. A new RegistryEventBus, StringFormatter and KeptVersionRegItemRepository are
 * built on every call, so two presenters never share that bus.
 */
package unnamed;

import st.babyli.babylist.feature.registry.main.RegistryEventBus;
import st.babyli.babylist.feature.registry.main.RegistryPresenter;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.repository.KeptVersionRegItemRepository;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the registry tab's presenter (binding 198): the registry,
 * its items and filters, its header (binding 196), banner ad (41), external registries, offers
 * sheet (binding 182's handler) and event sink (binding 199).
 */
public final class RegistryPresenterFactoryImpl implements RegistryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    /**
     * The parameter named context is the Circuit navigator; it goes first, ahead of the screen,
     * matching the presenter's constructor.
     */
    @Override
    public RegistryPresenter create(com.slack.circuit.runtime.Navigator context, RegistryScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // app.registryRepo.get() is read twice and fills two separate constructor parameters;
        // swapping the argument order would hand the wrong values silently wherever types
        // coincide. userPreferences is passed directly and also wrapped in the new
        // KeptVersionRegItemRepository.
        return new RegistryPresenter(context, screen, app.registryRepo.get(), app.regItemListViewModel.get(),
                app.registryItemFilters.get(), DeepLinkParser.INSTANCE, new StringFormatter(), app.stringResolver(),
                app.featureFlagsRepo.get(), app.registryRepo.get(), new RegistryEventBus(), activity.mainHeaderFactory.get(),
                activity.placementsFactory.get(), app.cartManager.get(), app.adventureEligibility.get(),
                app.registryChecklistViewModel.get(), activity.zz6Factory.get(), app.eventTracker.get(),
                app.userPreferences.get(), new KeptVersionRegItemRepository(app.userPreferences.get()),
                activity.offersDetailFactory.get(), activity.registryMainItemFactory.get());
    }
}
